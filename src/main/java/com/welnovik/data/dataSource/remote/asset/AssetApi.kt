/*
 * Retrofit endpoint that sends a GET to fund/api/v1/user_asset/ and parses the body into
 * UserAssetDto.
 */
package com.welnovik.data.dataSource.remote.asset

import com.welnovik.data.dataSource.remote.asset.model.UserAssetDto
import retrofit2.http.GET

interface AssetApi {
    @GET("fund/api/v1/user_asset/")
    suspend fun fetchUserAsset(): UserAssetDto
}
