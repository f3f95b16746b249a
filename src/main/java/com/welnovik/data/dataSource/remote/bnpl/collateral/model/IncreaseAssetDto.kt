/*
 * Moshi reads the option for increasing collateral assets into this class, which is then mapped to
 * a domain settings item.
 */
package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncreaseAssetDto(
    @param:Json(name = "is_visible") val isVisible: Boolean?,

    @param:Json(name = "title") val title: String?,
) {

    /**
     * Missing values fall back to defaults: a null is_visible hides the option and a null title
     * gives empty text.
     */
    fun toDomainModel() = CollateralSettingsItem.CollateralIncreaseAssetOption(
        visible = isVisible ?: false,
        text = title ?: ""
    )
}
