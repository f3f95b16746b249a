/*
 * Deserializes one leaderboard entry from JSON through Moshi field names and converts it into the
 * domain LeaderboardListItem.
 */
package com.welnovik.data.dataSource.remote.prize.model

import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem
import com.squareup.moshi.Json

data class LeaderboardInfoDto(
    @Json(name = "name")
    val name: String?,
    @Json(name = "rank")
    val rank: Int?,
    @Json(name = "prize")
    val prize: String,
    @Json(name = "extra_prize")
    val extraPrize: String?,
    @Json(name = "description")
    val description: String,
    @Json(name = "current_user")
    val currentUser: Boolean
) {
    /**
     * Arguments are passed by position, so their order must match the parameter order of
     * LeaderboardListItem's constructor.
     */
    fun toDomainModel(): LeaderboardListItem = LeaderboardListItem(
        currentUser,
        description,
        extraPrize,
        name,
        prize,
        rank
    )
}
