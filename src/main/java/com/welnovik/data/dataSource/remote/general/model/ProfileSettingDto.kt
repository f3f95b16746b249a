/*
 * Pairs the settings sent under active_user and deactive_user and converts both into one
 * ProfileSettingUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.ProfileSettingUiModel
import com.squareup.moshi.Json

data class ProfileSettingDto(
    @Json(name = "active_user")
    val activeUserSetting: UserSettingDto,
    @Json(name = "deactive_user")
    val deactiveUserSetting: UserSettingDto
) : Dto {
    /**
     * Both parts are non-null, so each UserSettingDto is converted by its own asUiModel with no
     * fallback.
     */
    override fun asUiModel(): ProfileSettingUiModel {
        return ProfileSettingUiModel(
            activeUserSetting= activeUserSetting.asUiModel(),
            deactiveUserSetting = deactiveUserSetting.asUiModel()
        )
    }
}
