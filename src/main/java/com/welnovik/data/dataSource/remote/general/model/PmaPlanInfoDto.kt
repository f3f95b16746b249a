/*
 * Converts a plan info section read from JSON into its UI model, mapping each nested info item in
 * the same order.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlanInfoUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanInfoDto(
    override val priority: Int,
    val items: List<PmaPlanInfoItemDto>,
) : PmaPlanSettingRootDto() {
    override fun asUiModel(): PmaPlanInfoUiModel {
        // An empty items list gives a UI model with no items.
        return PmaPlanInfoUiModel(
            priority = priority,
            items = items.map { it.asUiModel() })
    }
}
