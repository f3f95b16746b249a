/*
 * Reads a poll from JSON and converts it into the domain PollInformation, grouping the vote
 * tallies into an optional VoteInformation.
 */
package com.welnovik.data.dataSource.remote.invest.model

import com.welnovik.domain.repository.invest.model.PollInformation
import com.welnovik.domain.repository.invest.model.VoteInformation
import com.squareup.moshi.Json

/**
 * Identity, times, title and description are typed non-null; tallies, vote texts, intended date
 * and result are nullable so the server may omit them.
 */
data class PollInformationDto(
    @Json(name = "is_voted") val isVoted: Boolean,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "asset_key") val assetKey: String?,
    @Json(name = "time_frame") val timeFrame: String?,
    @Json(name = "vote_start_time") val voteStartTime: String,
    @Json(name = "vote_end_time") val voteEndTime: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "up_vote_text") val upVoteText: String?,
    @Json(name = "down_vote_text") val downVoteText: String?,
    @Json(name = "intended_date") val intendedDate: String?,
    @Json(name = "total_votes") val totalVotes: Int?,
    @Json(name = "up_votes") val upVotes: Int?,
    @Json(name = "down_votes") val downVotes: Int?,
    @Json(name = "result") val result: String?,
    @Json(name = "up_percentage") val upPercentage: Int?,
    @Json(name = "down_percentage") val downPercentage: Int?,
) {
    /**
     * VoteInformation is built only when all five tallies are present; for example, totals 10, 6
     * and 4 with up_percentage missing still give null. Arguments go by position, so their order
     * must match the PollInformation constructor.
     */
    fun toDomainModel() =
        PollInformation(
            isVoted,
            uuid,
            title,
            description,
            upVoteText,
            downVoteText,
            voteStartTime,
            voteEndTime,
            intendedDate,
            if (totalVotes != null && upVotes != null && downVotes != null && upPercentage != null && downPercentage != null) VoteInformation(
                totalVotes,
                upVotes,
                downVotes,
                upPercentage,
                downPercentage
            ) else null,
            result
        )
}
