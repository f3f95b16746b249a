package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NeedToConfirmDto(
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String?
) {
    /**
     * The server's type is kept, with a null type mapped to an empty string; title
     * and description stay nullable.
     */
    fun toDomainModel(): CollateralSettingsItem.CollateralBankWithExtraConfirmation =
            CollateralSettingsItem.CollateralBankWithExtraConfirmation(
                type = type.orEmpty(),
                title = title,
                description = description
            )
}
