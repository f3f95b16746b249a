/*
 * Wraps one page of order results and converts it, item by item, into the domain page model.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.OrderListUiModel

data class OrderListDto(
    val items: List<OrderItemDto>,
    val page: Int = 0,
    val pages: Int = 0,
    val size: Int = 0,
    val total: Int = 0
) : Dto {
    override fun asUiModel() = OrderListUiModel(
        items.map { it.asUiModel() }, page, pages, size, total
    )
}
