/*
 * Holds a vote tally decoded from snake_case JSON keys and turns it into the domain VoteResult.
 */
package com.welnovik.data.dataSource.remote.invest.model

import com.welnovik.domain.repository.invest.model.VoteResult
import com.squareup.moshi.Json

data class VoteResultDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "total_votes")
    val totalVotes: Int,
    @Json(name = "up_votes")
    val upVotes: Int,
    @Json(name = "down_votes")
    val downVotes: Int,
    @Json(name = "result")
    val result: String?

) {
    /**
     * Passes arguments by position, so this order must match VoteResult's constructor.
     */
    fun toDomainModel(): VoteResult = VoteResult(id, totalVotes, upVotes, downVotes, result)
}
