/*
 * Moshi DTO for one chargeable merchant setting item. It converts to the domain item, using an
 * empty string when the title is missing.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSettingItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeableMerchantSettingItemDto(
    @Json(name = "priority") val priority: Int,
    @Json(name = "title") val title: String?,
    @Json(name = "info") val info: ChargeableMerchantSettingItemInfoDto?
) {
    /**
     * The JSON priority is not passed to the domain item. A null title becomes "" and a null info
     * stays null.
     */
    fun toDomainModel() = ChargeableMerchantSettingItem(
        title ?: "",
        info?.toDomainModel(),
    )
}
