/*
 * Pairs a page of transaction items with their MetaUiModel as one UiModel.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class TransactionsUiModel(
    val content: List<TransactionItemUiModel>,
    val meta: MetaUiModel
) : UiModel
