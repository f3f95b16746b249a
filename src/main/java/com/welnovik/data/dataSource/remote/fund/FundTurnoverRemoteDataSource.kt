/*
 * Feeds a fund's turnover entries to Paging 3 one numbered page at a time, starting at page 1.
 * Each page comes from calling fetchFundTurnovers on FundRemoteDataSource, and each entry is
 * mapped with asUiModel. A failed fetch becomes LoadResult.Error.
 */
package com.welnovik.data.dataSource.remote.fund

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnovik.domain.repository.fund.model.FundTurnoverItemUiModel
import javax.inject.Inject

/**
 * File-private, so the same name in this package's other files does not clash.
 */
private const val START_PAGE_INDEX = 1

class FundTurnoverRemoteDataSource @Inject constructor(
    private val remoteDataSource: FundRemoteDataSource,
    private val fundId: String
) : PagingSource<Int, FundTurnoverItemUiModel>() {
    /**
     * Rebuilds the anchor page's own key from its neighbours. A page with prevKey 2 gives 3; page
     * 1 (prevKey null, nextKey 2) gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FundTurnoverItemUiModel>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FundTurnoverItemUiModel> {
        val page = params.key ?: START_PAGE_INDEX
        val pageSize = params.loadSize
        return when (val result = remoteDataSource.fetchFundTurnovers(
            fundId = fundId,
            page = page,
            pageSize = pageSize
        )) {
            is FundTurnoverPagingResult.Failure -> LoadResult.Error(
                Exception(
                    result.toString()
                )
            )

            is FundTurnoverPagingResult.Success -> {
                val transactions = result.data.transactions
                // Only an empty list ends paging, so a short last page still triggers one more
                // request. Page 1 gets no previous key.
                LoadResult.Page(
                    data = transactions.map { it.asUiModel() },
                    nextKey = if (transactions.isEmpty()) null else page + 1,
                    prevKey = if (page == START_PAGE_INDEX) null else page - 1
                )
            }
        }
    }

}
