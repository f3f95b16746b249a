/*
 * Fetches user assets by calling AssetApi on the injected IO dispatcher and wraps the outcome in a
 * Result.
 */
package com.welnovik.data.dataSource.remote.asset

import com.welnovik.data.dataSource.di.IoDispatcher
import com.welnovik.data.dataSource.remote.asset.model.UserAssetDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AssetRemoteDataSourceImpl @Inject constructor(
    private val assetApi: AssetApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : AssetRemoteDataSource {

    override suspend fun fetchUserAsset(): Result<UserAssetDto> = withContext(ioDispatcher) {
        // runCatching turns any exception from the request or parsing into Result.failure, so
        // callers inspect the Result instead of catching.
        runCatching { assetApi.fetchUserAsset() }
    }
}
