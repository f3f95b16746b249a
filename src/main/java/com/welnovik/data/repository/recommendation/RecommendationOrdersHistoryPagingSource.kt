/*
 * Feeds recommendation order history to the Paging library. Each load asks the remote data source
 * for one numbered page, optionally filtered by type, and maps its items to UI models. Pages are
 * numbered from 1, and a Failure result becomes a load error.
 */
package com.welnovik.data.repository.recommendation

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welnovik.data.dataSource.remote.recommendation.RecommendationRemoteDataSource
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import javax.inject.Inject

private const val START_PAGE_INDEX = 1

internal class RecommendationOrdersHistoryPagingSource @Inject constructor(
    private val remoteDataSource: RecommendationRemoteDataSource,
    private val type: String? = null
) : PagingSource<Int, RecommendationUiModel>() {

    override fun getRefreshKey(state: PagingState<Int, RecommendationUiModel>): Int? {
        // Recovers the key of the page nearest the anchor: prevKey 2 gives 3, or on the first
        // page, where prevKey is null, nextKey 2 gives 1.
        return state.anchorPosition?.let { anchorPage ->
            state.closestPageToPosition(anchorPage)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPage)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecommendationUiModel> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: START_PAGE_INDEX

        val result = remoteDataSource.getAllRecommendations(page, params.loadSize, type)

        return when (result) {
            is PagingResult.Failure -> {
                LoadResult.Error(
                    Exception(result.toString())
                )
            }

            is PagingResult.Success -> {
                val data = result.data.items.map { it.asUiModel() }


                // An empty page stops forward paging, and page 1 has no previous page; for
                // example, a non-empty page 3 yields prevKey 2 and nextKey 4.
                LoadResult.Page(
                    data = data,
                    nextKey = if (result.data.items.isEmpty()) null else page.plus(1),
                    prevKey = if (page == START_PAGE_INDEX) null else page.minus(1)
                )
            }
        }
    }
}
