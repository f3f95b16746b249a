/*
 * Contract for fetching user assets that reports failure through a Result rather than a thrown
 * exception.
 */
package com.welnovik.data.dataSource.remote.asset

import com.welnovik.data.dataSource.remote.asset.model.UserAssetDto

interface AssetRemoteDataSource {
    suspend fun fetchUserAsset(): Result<UserAssetDto>
}
