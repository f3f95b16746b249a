package com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model

import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting.BnplWalletBannersSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting.BnplWalletInfoCardSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting.BnplWalletMerchantsSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting.BnplWalletOptionsCardsSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting.BnplWalletSettlementSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSettingType
import com.welnovik.domain.repository.common.model.getActionDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class BnplWalletDetailSettingDto(
    @Json(name = "items") val items: List<BnplWalletDetailSettingItemDto>?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "type") val type: String,
    @Json(name = "action") val action: String?,
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "link") val link: String?
) {
    /**
     * type is the only non-nullable field, so Moshi rejects a payload without it before this runs.
     */
    fun toDomainModel(): BnplWalletDetailSetting {
        // Upper-casing lets lower-case values match the constants; a value with no matching
        // constant makes valueOf throw, failing the whole mapping.
        val type = BnplWalletDetailSettingType.valueOf(type.uppercase())

        // As an expression with no else branch, this when must cover every constant, so a new
        // constant needs its own branch here.
        return when (type) {
            BnplWalletDetailSettingType.WALLET_INFO_CARD -> BnplWalletInfoCardSetting(
                priority = priority
            )

            // A null items list stays null here, unlike the banner branch, which falls back to an
            // empty list.
            BnplWalletDetailSettingType.OPTIONS_CARD -> BnplWalletOptionsCardsSetting(
                priority = priority,
                items = items?.map { it.toDomainModel() }?.toPersistentList()
            )

            BnplWalletDetailSettingType.MERCHANTS -> BnplWalletMerchantsSetting(
                priority = priority,
                title = title
            )

            // actionType and link are ignored when action is null, so actionDetails is null even
            // if a link is present.
            BnplWalletDetailSettingType.FULL_SETTLEMENT -> BnplWalletSettlementSetting(
                priority = priority,
                iconUrl = icon,
                title = title,
                actionDetails = action?.let { getActionDetails(it, actionType, link) }
            )

            BnplWalletDetailSettingType.BANNER -> BnplWalletBannersSetting(
                priority = priority,
                bannerItems = items?.map {
                    // objectId comes from the section's own title, not the item's: title "Offers"
                    // wins; with title null and link "x", it becomes "x"; with both null,
                    // actionType or an empty string. A missing item priority becomes 0 and a
                    // missing icon becomes an empty image URL.
                    BnplSettingItem.Banner(
                        priority = it.priority ?: 0,
                        imageUrl = it.icon.orEmpty(),
                        objectId = title ?: link ?: actionType.orEmpty(),
                        actionDetails = it.action?.let { action ->
                            getActionDetails(action, it.actionType, it.link)
                        }
                    )
                }?.toPersistentList() ?: persistentListOf()
            )
        }
    }
}
