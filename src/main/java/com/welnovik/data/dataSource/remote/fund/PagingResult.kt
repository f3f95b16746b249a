/*
 * Outcome of one order-list fetch: Failure, or Success holding OrderListDto.
 */
package com.welnovik.data.dataSource.remote.fund

import com.welnovik.data.dataSource.remote.fund.model.OrderListDto

sealed class PagingResult {
    data object Failure : PagingResult()
    class Success(val data: OrderListDto) : PagingResult()
}
