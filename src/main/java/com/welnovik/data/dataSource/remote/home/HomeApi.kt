package com.welnovik.data.dataSource.remote.home

import com.welnovik.data.dataSource.remote.fund.model.FundChartItemDto
import com.welnovik.data.dataSource.remote.home.model.FundItemDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths starting with a slash replace any path segment of the Retrofit base URL. The funds and
 * chart paths have no slash, so they are appended to it.
 */
interface HomeApi {

    /**
     * دریافت آیتم‌های صفحه اصلی
     *
     * GET /general/api/v1/home/
     */
    @GET("/general/api/v1/home/")
    suspend fun fetchHome(): List<HomeItemDto>

    /**
     * دریافت فهرست صندوق‌ها
     *
     * GET fund/api/v1/info/funds/
     */
    @GET("fund/api/v1/info/funds/")
    suspend fun fetchFunds(): List<FundItemDto>

    /**
     * دریافت داده‌های نمودار صندوق برای بازه زمانی/نوع بازه زمانی.
     *
     * GET fund/api/v2/info/chart/{fund_id}/
     */
    @GET("fund/api/v2/info/chart/{fund_id}/")
    suspend fun fetchFundChartById(
        @Path("fund_id") fundId: String,
        @Query("time_interval") timeInterval: String,
        @Query("time_interval_type") timeIntervalType: String,
    ): List<FundChartItemDto>
}
