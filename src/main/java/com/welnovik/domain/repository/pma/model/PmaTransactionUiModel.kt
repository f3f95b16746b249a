/*
 * Groups transaction rows in a kotlinx ImmutableList, so holders of this model cannot alter the
 * list.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

import kotlinx.collections.immutable.ImmutableList

data class PmaTransactionUiModel(
    val items: ImmutableList<PmaTransactionItemsUiModel>
) : UiModel
