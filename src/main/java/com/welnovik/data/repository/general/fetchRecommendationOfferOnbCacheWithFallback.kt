/*
 * Fetches the recommendation offer through the remote data source's Onb call, returning that
 * Result unchanged.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.RecommendationOfferDto

internal suspend fun GeneralRepositoryImpl.fetchRecommendationOfferOnbCacheWithFallback(key: String): Result<RecommendationOfferDto> =
    remoteDataSource.fetchRecommendationOfferOnb()
