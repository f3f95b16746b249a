package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsAndConditionsDto(
    @Json(name= "button_text") val buttonText: String?,
    @Json(name= "infos") val infos: List<String>?,
    @Json(name= "title") val title: String?
) {
    /**
     * Nulls are replaced here: a missing title or button text becomes an empty string, and missing
     * infos become an empty list.
     */
    fun toDomainModel(): CollateralSettingsItem.CollateralTermsAndCondition{
        return CollateralSettingsItem.CollateralTermsAndCondition(
            title ?: "",
            infos ?: emptyList(),
            buttonText ?: ""
        )
    }
}
