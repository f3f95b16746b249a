/*
 * Home screen sections modelled as variants of one sealed interface, each with a priority and its
 * own mostly nullable content. A when expression over HomeV2Item must cover every variant.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.domain.repository.common.model.ActionDetails
import kotlinx.collections.immutable.ImmutableList

sealed interface HomeV2Item {
    /**
     * Every variant must supply this value, whatever its content.
     */
    val priority: Int

    data class HomeBanners(
        override val priority: Int,
        val banners: ImmutableList<CardInfoItem>?,
    ) : HomeV2Item

    data class HomeCardTiles(
        override val priority: Int,
        val info: ImmutableList<HomeCardTilesItem>?,
    ) : HomeV2Item

    data class HomeMissionCard(
        override val priority: Int,
        val title: String?,
        val description: String?,
        val actionDetails: ActionDetails?,
        val info: ImmutableList<HomeCardTilesItem>?,
    ) : HomeV2Item

    data class HomeAsset(
        override val priority: Int,
        val info: ImmutableList<HomeAssetItem>?,
    ) : HomeV2Item

    /**
     * Unlike the other variants' fields, the id is a non-null Long.
     */
    data class HomeVideo(
        override val priority: Int,
        val videoId: Long,
    ) : HomeV2Item

    /**
     * Nests whole HomeBanners variants, so each inner list keeps its own priority.
     */
    data class HomeCardListGroup(
        override val priority: Int,
        val infos: ImmutableList<HomeBanners>?
    ) : HomeV2Item

    data class HomeInquiryFundOrders(
        override val priority: Int,
        val title: String?,
        val actionDetails: ActionDetails?
    ) : HomeV2Item
}
