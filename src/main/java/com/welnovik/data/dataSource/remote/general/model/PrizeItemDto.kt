/*
 * Holds one prize record read from JSON through Moshi's @Json key names and turns it, with every
 * nested info entry, into a PrizeItemUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.PrizeItemUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

data class PrizeItemDto(
    @Json(name = "priority")
    val priority: Int,
    @Json(name = "type")
    val type: String,
    @Json(name = "info")
    val info: List<PrizeItemInfoDto>
) : Dto {
    /**
     * Info entries keep their order and end up in an immutable list.
     */
    override fun asUiModel(): PrizeItemUiModel {
        return PrizeItemUiModel(
            priority = priority,
            type = type,
            info = info.map { it.asUiModel() }.toImmutableList()
        )
    }
}
