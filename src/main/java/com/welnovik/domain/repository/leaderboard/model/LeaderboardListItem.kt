/*
 * Describes one leaderboard entry; rank, name and extra prize may be null.
 */
package com.welnovik.domain.repository.leaderboard.model

data class LeaderboardListItem(
    val currentUser: Boolean,
    val description: String,
    val extraPrize: String?,
    val name: String?,
    val prize: String,
    val rank: Int?

)
