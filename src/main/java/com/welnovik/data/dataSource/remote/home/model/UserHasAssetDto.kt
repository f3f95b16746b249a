/*
 * Moshi model whose asUiModel copies all three strings unchanged into UserHasAssetUiModel; only
 * action_type is renamed by @Json.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.home.model.UserHasAssetUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are non-null, so a missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class UserHasAssetDto(
    val action: String,
    val button: String,
    @Json(name = "action_type")
    val actionType: String
) : Dto {
    override fun asUiModel(): UserHasAssetUiModel {
        return UserHasAssetUiModel(
            action = action,
            button = button,
            actionType = actionType
        )
    }
}
