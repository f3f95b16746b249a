/*
 * Moshi decodes an asset card's action, button title, description, link, media and title strings
 * into this class, and every field is nullable.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter accepts missing keys and leaves each such field null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class AssetCardInfoDto(
    @Json(name = "action") val action: String?,
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "button_title") val buttonTitle: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "media") val media: String?,
    @Json(name = "title") val title: String?,
)
