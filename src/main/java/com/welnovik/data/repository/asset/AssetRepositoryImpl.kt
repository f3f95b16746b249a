/*
 * Serves the user's asset through one cache-with-fallback helper that joins the cache manager, the
 * remote data source and a mapper from DTO to UI model. The singleton scope means every injection
 * point shares this instance and its helper.
 */
package com.welnovik.data.repository.asset

import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.CacheWithFallback
import com.welnovik.data.dataSource.remote.asset.AssetRemoteDataSource
import com.welnovik.data.dataSource.remote.asset.model.UserAssetDto
import com.welnovik.domain.repository.asset.AssetRepository
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class AssetRepositoryImpl @Inject constructor(
    private val assetRemoteDataSource: AssetRemoteDataSource,
    private val userAssetCacheManager: CacheManager<UserAssetDto>
) : AssetRepository {
    /**
     * Declared lazy, but the flow property below reads it during construction, so in practice the
     * helper is built together with the repository.
     */
    private val fetchUserAssetCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = userAssetCacheManager,
            remoteDataFetcher = { assetRemoteDataSource.fetchUserAsset() },
            mapper = { it.map { dto -> dto.asUiModel() } }
        )
    }

    override val cachedUserAssetFlow: Flow<UserAssetUiModel?> =
        fetchUserAssetCacheWithFallback.fetchPreferCacheFlow()

    /**
     * The flag only chooses which helper method runs, and the helper's result is returned
     * unchanged.
     */
    override suspend fun fetchUserAsset(skipCache: Boolean): Result<UserAssetUiModel> {
        return if (skipCache) {
            fetchUserAssetCacheWithFallback.fetchPreferRemote()
        } else {
            fetchUserAssetCacheWithFallback.fetchPreferCache()
        }
    }
}
