/*
 * Moshi model for a merchant's charge-wallet setting: a required title, an optional logo and a
 * list of items.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSetting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeableMerchantSettingDto(
    @Json(name = "title") val title: String,
    @Json(name = "logo") val logo: String?,
    @Json(name = "items") val items: List<ChargeableMerchantSettingItemDto>,
) {
    /**
     * Items without a title are dropped, and the rest are sorted by ascending priority before
     * mapping. Priorities 3 and 1 come out as 1 then 3, and sortedBy keeps ties in their server
     * order.
     */
    fun toDomainModel() = ChargeableMerchantSetting(
        title = title,
        logo = logo,
        items = items
            .filter { it.title != null }
            .sortedBy(ChargeableMerchantSettingItemDto::priority)
            .map(ChargeableMerchantSettingItemDto::toDomainModel)
    )
}
