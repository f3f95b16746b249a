/*
 * Paging source that feeds BnplPurchase pages to the Paging library by calling the purchase use
 * case, with the page number as key and an optional wallet filter. load turns the use case's
 * Result into a Page or an Error, and getRefreshKey picks the page to reload around the scroll
 * anchor.
 */
package com.welnovik.data.dataSource.remote.bnpl.purchase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchase
import com.welnovik.domain.usecase.bnpl.purchase.FetchBnplPurchasesUseCase
import javax.inject.Inject

class BnplPurchasesPagingSource @Inject constructor(
    private val fetchPurchases: FetchBnplPurchasesUseCase,
    private val walletId: String?,
) : PagingSource<Int, BnplPurchase>() {

    override fun getRefreshKey(state: PagingState<Int, BnplPurchase>): Int? {
        // Takes the page nearest the anchor and derives its number from a neighbour key: prevKey 2
        // gives 3, or with no prevKey, nextKey 2 gives 1; null when there is no anchor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BnplPurchase> {
        // The first load has no key and starts at page 1.
        val position = params.key ?: 1

        val results = fetchPurchases(
            page = position,
            pageSize = params.loadSize,
            walletId = walletId,
        )

        // A failed Result becomes LoadResult.Error, so the exception goes to Paging instead of
        // being thrown.
        return results.exceptionOrNull()?.let {
            LoadResult.Error(it)
        } ?: results.getOrThrow().let {
            // Neighbour keys come from the response metadata; a null key ends paging in that
            // direction.
            LoadResult.Page(
                data = it.items,
                prevKey = it.metadata.prevPage(),
                nextKey = it.metadata.nextPage()
            )
        }
    }
}
