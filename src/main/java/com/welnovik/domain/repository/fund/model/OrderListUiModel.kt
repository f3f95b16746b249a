/*
 * Wraps one page of order items with the list's paging counters.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class OrderListUiModel(
    val items: List<OrderItemUiModel>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
) : UiModel
