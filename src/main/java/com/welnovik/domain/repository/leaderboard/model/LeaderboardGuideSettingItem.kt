/*
 * Models guide sections as a closed set, either banners or a titled list, each with a priority;
 * the list nests LeaderboardGuideListItem entries.
 */
package com.welnovik.domain.repository.leaderboard.model

sealed interface LeaderboardGuideSettingItem {
    val priority: Int

    data class LeaderboardGuideBanners(
        override val priority: Int,
        val banners: List<InfoItem>
    ) : LeaderboardGuideSettingItem

    data class LeaderboardGuideList(
        override val priority: Int,
        val title: String?,
        val bottomImageUrl: String?,
        val items: List<LeaderboardGuideListItem>
    ) : LeaderboardGuideSettingItem
}
