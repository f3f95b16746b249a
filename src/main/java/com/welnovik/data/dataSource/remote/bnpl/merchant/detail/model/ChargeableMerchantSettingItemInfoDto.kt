/*
 * Moshi DTO holding a setting item's link and title, converted directly into the domain info
 * model.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSettingItemInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeableMerchantSettingItemInfoDto(
    @Json(name = "link") val link: String?,
    @Json(name = "title") val title: String?,
) {
    /**
     * Both fields stay nullable and get no defaults, unlike the parent item's title, which falls
     * back to an empty string.
     */
    fun toDomainModel() = ChargeableMerchantSettingItemInfo(
        link,
        title
    )
}
