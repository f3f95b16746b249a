/*
 * Fetches recommendation settings through the repository's remote data source and returns its
 * Result unchanged.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.model.RecommendationSettingsDto

/**
 * Instances can be called directly, like a suspend function.
 */
internal class RecommendationSettingFetch(private val repository: GeneralRepositoryImpl) :
    suspend (String) -> Result<RecommendationSettingsDto> {
    override suspend fun invoke(params: String): Result<RecommendationSettingsDto> {
        return repository.remoteDataSource.fetchRecommendationSetting()
    }

}
