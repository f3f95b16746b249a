/*
 * Outcome of one recommendation history fetch: Success carries the returned DTO, and Failure is
 * built from an exception.
 */
package com.welnovik.data.repository.recommendation

import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOrdersHistoryDto

sealed class PagingResult {

    class Success(
        val data: RecommendationOrdersHistoryDto
    ) : PagingResult()


    class Failure(
        exception: Exception
    ) : PagingResult()
}
