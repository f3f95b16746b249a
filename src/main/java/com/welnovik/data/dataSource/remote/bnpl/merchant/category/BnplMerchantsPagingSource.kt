/*
 * Feeds Android Paging with merchants for one category by calling the use case once per page and
 * turning its result into a page or an error. Page keys are page numbers. The previous and next
 * keys come from the response metadata, and a null key stops loading in that direction.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.category

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.usecase.bnpl.merchant.categories.BnplMerchantsByCategoryUseCase

class BnplMerchantsPagingSource(
    private val fetchMerchants: BnplMerchantsByCategoryUseCase,
    private val categoryId: Int?,
) : PagingSource<Int, BnplMerchant>() {
    /**
     * Picks the page closest to the anchor and steps one from its neighbour key: a prevKey of 2
     * gives 3, and failing that a nextKey of 4 gives 3. With no anchor it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, BnplMerchant>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BnplMerchant> {
        // The first load has no key, so numbering starts at page 1, and the requested load size
        // goes through as the page size.
        val pageNumber = params.key ?: 1
        return fetchMerchants(pageNumber, params.loadSize, categoryId)
            .fold(
                onSuccess = {
                    LoadResult.Page(
                        data = it.items,
                        prevKey = it.metadata.prevPage(),
                        nextKey = it.metadata.nextPage()
                    )
                },
                onFailure = { LoadResult.Error(it) },
            )
    }
}
