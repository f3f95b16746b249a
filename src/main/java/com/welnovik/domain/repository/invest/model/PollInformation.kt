/*
 * Describes a poll: vote state, id, texts, optional vote labels, start and end times as strings,
 * and optional vote data and result.
 */
package com.welnovik.domain.repository.invest.model

data class PollInformation(
    val hasVoted: Boolean,
    val uuid: String,
    val title: String,
    val description: String,
    val upvoteText: String?,
    val downvoteText: String?,
    val voteStartTime: String,
    val voteEndTime: String,
    val intendedDate: String?,
    val voteInformation: VoteInformation?,
    val result: String?
)
