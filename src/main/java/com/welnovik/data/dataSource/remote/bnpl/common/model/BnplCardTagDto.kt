/*
 * Reads a card tag's title and colors from JSON via a generated Moshi adapter and copies them into
 * the domain tag.
 */
package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.BnplCardTag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BnplCardTagDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "background_color")
    val backgroundColor: String,
) {
    fun toDomainModel(): BnplCardTag {
        // JSON color becomes textColor; both colors stay unparsed strings.
        return BnplCardTag(
            title = title,
            textColor = color,
            backgroundColor = backgroundColor,
        )
    }
}
