/*
 * Models the sections of a merchant detail setting as a sealed set of immutable variants, so a
 * `when` over them can be exhaustive; each variant carries a nullable priority.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem

import kotlinx.collections.immutable.ImmutableList

sealed interface MerchantDetailSettingItem {

    val priority: Int?

    data class MerchantDetailSettingBannerItem(
        val banner: BnplSettingItem.Banner,
        override val priority: Int?,
    ) : MerchantDetailSettingItem

    /**
     * Children are of this same type, so guides can nest to any depth, and the child list itself
     * may be null.
     */
    data class MerchantDetailSettingGuideItem(
        override val priority: Int?,
        val title: String?,
        val iconUrl: String?,
        val items: ImmutableList<MerchantDetailSettingGuideItem>?
    ) : MerchantDetailSettingItem

    data class MerchantDetailSettingProducts(
        override val priority: Int?,
        val title: String?,
    ) : MerchantDetailSettingItem


    data class MerchantDetailSettingInfoItem(
        override val priority: Int?,
    ) : MerchantDetailSettingItem
}
