/*
 * Retrofit endpoints for BNPL data: each suspend function sends a GET to its path with the given
 * query parameters and returns the JSON body parsed into the declared DTO.
 */
package com.welnovik.data.dataSource.remote.bnpl.common

import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplIsUserWhitelistedDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.IncredibleItemDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.MerchantDto
import com.welnovik.data.dataSource.remote.util.model.PaginationListDto
import retrofit2.http.GET
import retrofit2.http.Query

interface BnplApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null paymentMethod or
     * category fetches merchants without that filter.
     */
    @GET("/cf/api/v1/merchant/")
    suspend fun fetchMerchants(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("payment_method") paymentMethod: String?,
        @Query("categories") category: Int?,
    ): PaginationListDto<MerchantDto>

    @GET("/cf/api/v1/product/incredibles/")
    suspend fun fetchIncredibleItems(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): PaginationListDto<IncredibleItemDto>

    @GET("/cf/api/v1/wallet/check-availability/")
    suspend fun isUserWhitelisted(
    ): BnplIsUserWhitelistedDto

}
