/*
 * Holds counts for one vote with an optional, nullable result string.
 */
package com.welnovik.domain.repository.invest.model

data class VoteResult(
    val id: Int,
    val totalVoteCount: Int,
    val upvoteCount: Int,
    val downvoteCount: Int,
    val result: String?,

    )
