/*
 * Moshi model for button, cover and link, which asUiModel copies unchanged into
 * UserHasNotAssetUiModel.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.home.model.UserHasNotAssetUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserHasNotAssetDto(
    val button: String,
    val cover: String,
    val link: String,
) : Dto {
    override fun asUiModel(): UserHasNotAssetUiModel {
        return UserHasNotAssetUiModel(
            button = button,
            cover = cover,
            link = link
        )
    }

}
