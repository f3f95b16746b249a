/*
 * Reads an optional description and icon and passes them unchanged into a
 * WelnovikKnowledgeUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.WelnovikKnowledgeUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so JSON nulls are accepted and carried through to the UI model.
 */
@JsonClass(generateAdapter = true)
data class WelnovikKnowledgeDto(
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: String?
) : Dto {
    override fun asUiModel(): WelnovikKnowledgeUiModel = WelnovikKnowledgeUiModel(
        description = description,
        icon = icon
    )
}
