/*
 * Each variant is one kind of leaderboard screen section and carries a priority. The sealed
 * interface lets a `when` over the variants cover all of them.
 */
package com.welnovik.domain.repository.leaderboard.model

sealed interface LeaderboardSettingItem {
    val priority : Int
    data class LeaderboardBanners(override val priority: Int,val banners : List<InfoItem>) : LeaderboardSettingItem
    data class LeaderboardHeaderItem(override val priority: Int,val image: String?, val backgroundColor: String? ) : LeaderboardSettingItem
    data class LeaderboardGuideBox(override val priority: Int,val items: List<LeaderboardGuideSettingItem>) : LeaderboardSettingItem
    /**
     * This variant carries only its priority and no content of its own.
     */
    data class LeaderboardTable(override val priority: Int) : LeaderboardSettingItem

}
