/*
 * Models one feature entry as a PmaListSettingRootDto subtype and maps it into
 * PmasFeatureUiModel.PmaFeatureItemUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmasFeatureUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaFeatureItemDto(
    override val priority: Int,
    val icon: String,
    val title: String,
) : PmaListSettingRootDto() {
    override fun asUiModel(): PmasFeatureUiModel.PmaFeatureItemUiModel {
        return PmasFeatureUiModel.PmaFeatureItemUiModel(
            priority = priority,
            icon = icon,
            title = title,
        )
    }
}
