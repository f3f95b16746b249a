/*
 * Decodes a wallet detail tag with Moshi and maps it to the domain tag.
 */
package com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model

import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailTag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BnplWalletDetailTagDto(
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "title") val title: String?,
) {
    /**
     * Copies values unchanged, nulls included; color becomes the text color and background_color
     * becomes backGroundColor.
     */
    fun toDomainModel(): BnplWalletDetailTag {
        return BnplWalletDetailTag(
            backGroundColor = backgroundColor,
            textColor = color,
            title = title
        )
    }
}
