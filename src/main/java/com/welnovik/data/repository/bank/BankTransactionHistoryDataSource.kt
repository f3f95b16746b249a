/*
 * Pages a bank account's transaction history from the remote source for the Paging library, keyed
 * by 1-based page number. load requests page params.key (or 1) with params.loadSize items inside
 * the optional from/to dates, maps the items to UI models and sets the neighbouring keys;
 * getRefreshKey picks the page to reload around the user's position.
 */
package com.welnovik.data.repository.bank

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnovik.data.dataSource.remote.bank.BankRemoteDataSource
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import javax.inject.Inject

private const val START_PAGE_INDEX = 1

class BankTransactionHistoryDataSource @Inject constructor(
    private val bankRemoteDataSource: BankRemoteDataSource,
    private val accountUUID: String,
    private val fromDate: String?,
    private val toDate: String?
) : PagingSource<Int, BankTransactionItemUiModel>() {
    override fun getRefreshKey(state: PagingState<Int, BankTransactionItemUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own index from a neighbour key, e.g. prevKey 2 gives 3,
            // or nextKey 4 gives 3; null if neither exists.
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BankTransactionItemUiModel> {
        val pageIndex = params.key ?: START_PAGE_INDEX
        val pageSize = params.loadSize
        return when (val result = bankRemoteDataSource.fetchBankTransactionHistory(
            accountUuid = accountUUID,
            pageSize = pageSize,
            page = pageIndex,
            fromDate = fromDate,
            toDate = toDate
        )) {
            is BankTransactionPagingResult.Success -> {
                val movies = result.data.items.map { it.asUiModel() }
                // Only an empty page ends paging, so a short but non-empty page still triggers one
                // more request.
                val nextKey = if (result.data.items.isEmpty()) {
                    null
                } else {
                    pageIndex + 1
                }

                // Page 1 is the first page, so nothing is loaded before it.
                val prevKey = if (pageIndex == START_PAGE_INDEX) {
                    null
                } else {
                    pageIndex - 1
                }
                LoadResult.Page(
                    data = movies,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }

            is BankTransactionPagingResult.Failure -> {
                // Failure carries no details, so the error message is just the object's toString
                // text.
                LoadResult.Error(Exception(result.toString()))
            }
        }
    }

}
