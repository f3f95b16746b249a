/*
 * Pages through orders for Paging 3, numbering pages from 1. Every request sends the fixed type,
 * fund, tracking code and service type filters to fetchOrderList on FundRemoteDataSource. Each
 * item is mapped with asUiModel, and a Failure result becomes LoadResult.Error carrying the
 * result's string form.
 */
package com.welnovik.data.dataSource.remote.fund

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import javax.inject.Inject

/**
 * The four filters are fixed for this source's lifetime and are passed on as given, null included.
 */
class OrderListRemoteDataSource @Inject constructor(
    private val remoteDataSource: FundRemoteDataSource,
    private val orderType: String?,
    private val fundId: String?,
    private val serviceTrackingCode: String?,
    private val serviceType: String?,

    ) : PagingSource<Int, OrderItemUiModel>() {
    /**
     * Recovers the anchor page's number from prevKey+1, or from nextKey-1 when prevKey is null
     * (page 1 with nextKey 2 gives 1).
     */
    override fun getRefreshKey(state: PagingState<Int, OrderItemUiModel>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderItemUiModel> {
        val page = params.key ?: START_PAGE_INDEX
        val pageSize = params.loadSize
        return when (val result = remoteDataSource.fetchOrderList(
            page = page,
            size = pageSize,
            type = orderType,
            fundId = fundId,
            serviceTrackingCode = serviceTrackingCode,
            serviceType = serviceType
        )) {
            is PagingResult.Failure -> LoadResult.Error(Exception(result.toString()))

            is PagingResult.Success -> {
                val orders = result.data.items
                // An empty items list is the only end signal, so a short final page costs one
                // extra fetch.
                LoadResult.Page(
                    data = orders.map { it.asUiModel() },
                    nextKey = if (orders.isEmpty()) null else page + 1,
                    prevKey = if (page == START_PAGE_INDEX) null else page - 1
                )
            }
        }
    }

    companion object {
        /**
         * The load call resolves START_PAGE_INDEX to this constant.
         */
        const val START_PAGE_INDEX = 1
    }
}
