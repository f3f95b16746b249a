/*
 * Holds one home-screen entry as Moshi reads it from JSON. Every field is nullable, so a missing
 * key decodes to null. The nested items and the two asset-card variants reuse other DTOs.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeInfoDto(
    @Json(name = "action") val action: String?,
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "has_asset") val hasAsset: AssetCardInfoDto?,
    @Json(name = "has_not_asset") val hasNotAsset: AssetCardInfoDto?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "is_new_feature") val isNewFeature: Boolean?,
    @Json(name = "is_visible") val isVisible: Boolean?,
    @Json(name = "items") val items: List<HomeInfoItemDto>?,
    @Json(name = "link") val link: String?,
    @Json(name = "media") val media: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String?,
)
