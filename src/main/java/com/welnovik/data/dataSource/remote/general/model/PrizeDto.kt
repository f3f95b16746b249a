/*
 * Maps the prize list into PrizeUiModel by converting each PrizeItemDto.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.PrizeUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

data class PrizeDto(
    @Json(name = "items") val items: List<PrizeItemDto>
) : Dto {
    override fun asUiModel(): PrizeUiModel {
        // toImmutableList hands callers a list they cannot change, and an empty items list gives
        // an empty prize list.
        return PrizeUiModel(
            items = items.map { it.asUiModel() }.toImmutableList()
        )
    }
}
