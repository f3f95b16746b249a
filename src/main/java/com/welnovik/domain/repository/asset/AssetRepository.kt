/*
 * Declares a suspend fetch that returns a Result, plus a Flow of the cached asset model or null.
 */
package com.welnovik.domain.repository.asset

import com.welnovik.domain.repository.asset.model.UserAssetUiModel

import kotlinx.coroutines.flow.Flow

interface AssetRepository {
    suspend fun fetchUserAsset(skipCache: Boolean): Result<UserAssetUiModel>

    val cachedUserAssetFlow: Flow<UserAssetUiModel?>
}
