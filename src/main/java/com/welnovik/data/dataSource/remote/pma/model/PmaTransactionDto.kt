/*
 * Wraps the list of transaction items and converts it into a PmaTransactionUiModel.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaTransactionUiModel
import kotlinx.collections.immutable.toImmutableList

data class PmaTransactionDto(
    val items: List<PmaTransactionItemsDto>
) : Dto {
    /**
     * Items keep their order, and an empty list gives the UI model an empty immutable list.
     */
    override fun asUiModel(): PmaTransactionUiModel =
        PmaTransactionUiModel(
            items = items.map {
                it.asUiModel()
            }.toImmutableList()
        )
}
