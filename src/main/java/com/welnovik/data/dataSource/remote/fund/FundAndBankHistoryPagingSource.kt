/*
 * Loads completed bank-service orders for one fund page by page, using 1-based page numbers as
 * keys. Each item's createdAt is converted by persianDateConvertorUseCase before asUiModel.
 */
package com.welnovik.data.dataSource.remote.fund

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase

import javax.inject.Inject

private const val START_PAGE_INDEX = 1

class FundAndBankHistoryPagingSource @Inject constructor(
    private val fundApi: FundApi,
    private val fundId: String?,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase
) : PagingSource<Int, OrderItemUiModel>() {

    /**
     * Gives back the number of the page closest to the anchor. For example, prevKey 2 yields 3, or
     * on page 1, where prevKey is null, nextKey 2 yields 1. No anchor position means null.
     */
    override fun getRefreshKey(state: PagingState<Int, OrderItemUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderItemUiModel> {
        val currentPage = params.key ?: START_PAGE_INDEX

        return try {
            val response = fundApi.fetchOrderList(
                type = null,
                page = currentPage,
                size = params.loadSize,
                serviceTrackingCode = null,
                fundId = fundId,
                status = "DONE",
                serviceType = "BANK"
            )
            val data = response.items.map {
                it.copy(
                    createdAt = persianDateConvertorUseCase(it.createdAt),
                ).asUiModel()
            }

            val prevKey = if (currentPage == START_PAGE_INDEX) null else currentPage - 1
            // Only an empty page ends paging, so a full last page is followed by one more request
            // that returns nothing.
            val nextKey = if (response.items.isNotEmpty()) currentPage + 1 else null

            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Any exception from the request or the date conversion becomes an Error result
            // instead of reaching the pager.
            LoadResult.Error(e)
        }
    }
}
