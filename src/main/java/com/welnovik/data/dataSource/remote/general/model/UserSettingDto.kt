/*
 * Maps a user setting's banner link, action and action type from snake_case JSON keys, and
 * asUiModel hands the three strings unchanged to a UserSettingUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.UserSettingUiModel
import com.squareup.moshi.Json

data class UserSettingDto(
    @Json(name = "banner_link") val bannerLink: String,
    @Json(name = "action") val action: String,
    @Json(name = "action_type") val actionType: String,
): Dto {
    override fun asUiModel(): UserSettingUiModel {
        return UserSettingUiModel(
            bannerLink=bannerLink,
            action=action,
            actionType=actionType
        )
    }
}
