/*
 * Parses the plan fee-calculation section: a priority, an optional title and a list of items.
 * asUiModel maps each item in order.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlanCalculateFeeUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanCalculateFeeDto(
    override val priority: Int,
    val title: String?,
    val items: List<PmaPlanCalculateFeeItemDto>
) : PmaPlanSettingRootDto() {
    /**
     * title stays nullable through the mapping, and an empty items list gives an empty list rather
     * than null.
     */
    override fun asUiModel() = PmaPlanCalculateFeeUiModel(
        priority = priority,
        title = title,
        items = items.map { it.asUiModel() }
    )
}
