/*
 * Moshi-decoded node of merchant setting info with optional priority, title and icon, where infos
 * holds further nodes of the same shape.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantDetailSettingInfoDto(
    @Json(name = "infos") val infos: List<MerchantDetailSettingInfoDto>?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "icon") val icon: String?,
)
