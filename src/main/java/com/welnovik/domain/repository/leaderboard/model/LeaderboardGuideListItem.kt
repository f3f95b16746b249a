/*
 * Models guide list entries as a closed set: a table of string pairs or optional plain text, each
 * with a priority.
 */
package com.welnovik.domain.repository.leaderboard.model

sealed interface LeaderboardGuideListItem {
    val priority: Int


    data class LeaderboardGuideListTableItem(
        override val priority: Int,
        val pairs: List<Pair<String, String>>
    ) : LeaderboardGuideListItem

    data class LeaderboardGuideListPlainTextItem(
        override val priority: Int,
        val text: String?
    ) : LeaderboardGuideListItem
}
