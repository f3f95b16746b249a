/*
 * Wraps a transaction list under "Content" and metadata under "Meta", converting both into a
 * TransactionsUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.TransactionsUiModel
import com.squareup.moshi.Json

data class TransactionsDto(
    @Json(name = "Content") val content: List<ContentDto>,
    @Json(name = "Meta") val meta: MetaDto,
) : Dto {
    /**
     * Maps the entries in order, so an empty list yields an empty list.
     */
    override fun asUiModel(): TransactionsUiModel = TransactionsUiModel(
        content = content.map { it.asUiModel() },
        meta = meta.asUiModel()
    )
}
