/*
 * Maps a titled feature section and its item list into PmasFeatureUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmasFeatureUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmasFeatureDto(
    override val priority: Int,
    val title: String,
    val items: List<PmaFeatureItemDto>,
) :PmaListSettingRootDto() {
    /**
     * Each item is converted by its own asUiModel and keeps its order, so an empty list gives an
     * empty item list.
     */
    override fun asUiModel(): PmasFeatureUiModel = PmasFeatureUiModel(
        priority = priority,
        title = title,
        items = items.map { it.asUiModel() }
    )
}
