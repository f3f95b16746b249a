/*
 * Retrofit suspend GET endpoints for the BNPL home data; the nullable return types let an empty
 * response body arrive as null.
 */
package com.welnovik.data.dataSource.remote.bnpl.home

import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplCardDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplCategoryDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplSettingListDto
import com.welnovik.data.dataSource.remote.util.model.ListDto
import retrofit2.http.GET

interface BnplHomeApi {
    /**
     * The /cf paths start with a slash, so Retrofit resolves them from the host root; the settings
     * path below has no leading slash, so it is appended to the base URL path.
     */
    @GET("/cf/api/v1/merchant/category/") suspend fun fetchCategories(): ListDto<BnplCategoryDto>?

    @GET("/cf/api/v1/wallet/wallets-with-plan/") suspend fun fetchCards(): List<BnplCardDto>?

    @GET("general/api/v1/settings/bnpl-home/") suspend fun fetchHomeSetting(): BnplSettingListDto?
}
