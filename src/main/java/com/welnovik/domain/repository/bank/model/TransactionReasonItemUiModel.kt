/*
 * Pairs a transaction reason's key with the title shown for it.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class TransactionReasonItemUiModel(
    val key: String,
    val title: String
) : UiModel
