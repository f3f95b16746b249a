/*
 * Converts each asset item with its own asUiModel, keeping order, into an immutable list; an empty
 * list stays empty.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaAssetsUiModel
import kotlinx.collections.immutable.toImmutableList

data class PmaAssetsDto(
    val items: List<PmaAssetsItemDto>
) : Dto {
    override fun asUiModel(): PmaAssetsUiModel = PmaAssetsUiModel(
        items = items.map { it.asUiModel() }.toImmutableList()
    )
}
