/*
 * Holds vote tallies and their percentages as plain integers, unvalidated.
 */
package com.welnovik.domain.repository.invest.model

data class VoteInformation(
    val totalVoteCount: Int,
    val upvoteCount: Int,
    val downvoteCount: Int,
    val upPercentage: Int,
    val downPercentage: Int,

    )
