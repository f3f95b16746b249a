/*
 * Holds one Moshi-decoded merchant-detail setting block and converts it into a domain
 * MerchantDetailSettingItem. The caller supplies the MerchantDetailSettingType, and that type
 * alone decides which variant is built; the DTO's own action and actionType fields do not pick it.
 * Each branch reads a different subset of fields. The shopping-guide branch turns the nested info
 * lists into a tree at most three levels deep.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingItem
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class MerchantDetailShoppingGuideSettingDto(
    @Json(name = "action") val action: String?,
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "info") val info: List<MerchantDetailSettingInfoDto>?,
    @Json(name = "link") val link: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "title") val title: String?
) {
    /**
     * The when covers the enum exhaustively, so adding a MerchantDetailSettingType constant forces
     * a new branch here; priority passes through as nullable everywhere except inside the banner.
     */
    fun toDomainModel(
        type: MerchantDetailSettingType
    ): MerchantDetailSettingItem {
        return when (type) {
            // The info card keeps only priority; every other field of the block is discarded.
            MerchantDetailSettingType.MERCHANT_INFO_CARD -> MerchantDetailSettingItem.MerchantDetailSettingInfoItem(
                priority = this.priority
            )

            MerchantDetailSettingType.BANNER -> {
                // Banner needs non-null values: a missing priority becomes 0, a missing icon
                // becomes an empty URL, and objectId takes the first non-null of title, link and
                // actionType, e.g. title null and link "x" gives "x".
                val banner = BnplSettingItem.Banner(
                    priority = this.priority ?: 0,
                    imageUrl = this.icon ?: "",
                    objectId = this.title ?: this.link ?: this.actionType ?: "",
                    actionDetails = generateActionDetails()
                )
                MerchantDetailSettingItem.MerchantDetailSettingBannerItem(
                    banner = banner,
                    priority = this.priority
                )
            }
            MerchantDetailSettingType.SHOPPING_GUIDES_CARD -> MerchantDetailSettingItem.MerchantDetailSettingGuideItem(
                priority = this.priority,
                title = this.title,
                iconUrl = this.icon,
                items = this.info?.map {
                    // Second level: each info entry becomes a guide item whose children come from
                    // its own infos list.
                    MerchantDetailSettingItem.MerchantDetailSettingGuideItem(
                        priority = it.priority,
                        title = it.title,
                        iconUrl = it.icon,
                        items = it.infos?.map {
                            // Third level is a leaf with items set to null, so any infos nested
                            // below this depth are dropped.
                            MerchantDetailSettingItem.MerchantDetailSettingGuideItem(
                                priority = it.priority,
                                title = it.title,
                                iconUrl = it.icon,
                                items = null
                            )
                        }?.toPersistentList()
                    )
                }?.toPersistentList()
            )

            // Only priority and title are kept for products; icon, link and info are ignored.
            MerchantDetailSettingType.MERCHANT_PRODUCTS -> MerchantDetailSettingItem.MerchantDetailSettingProducts(
                priority = this.priority,
                title = this.title
            )

        }

    }
}
