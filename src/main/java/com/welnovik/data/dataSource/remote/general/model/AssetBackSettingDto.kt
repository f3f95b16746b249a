/*
 * Wraps one description string and passes it unchanged into AssetBackSettingUiModel through
 * asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.AssetBackSettingUiModel

data class AssetBackSettingDto(
    val description: String
) : Dto {
    override fun asUiModel(): AssetBackSettingUiModel {
        return AssetBackSettingUiModel(description)
    }
}
