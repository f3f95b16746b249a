package com.welnovik.data.dataSource.remote.home

import com.welnovik.data.dataSource.remote.home.model.HomeAllServicesDto
import com.welnovik.data.dataSource.remote.home.model.HomeBnplCardDto
import com.welnovik.data.dataSource.remote.home.model.HomeV2ItemDto
import retrofit2.http.GET

/**
 * Every path here starts with a slash, so requests ignore any path segment of the base URL.
 * Non-2xx responses are thrown as exceptions.
 */
interface HomeApiV2 {

    /**
     * دریافت آیتم‌های صفحه اصلی (نسخه ۲)
     *
     * GET /general/api/v2/home/
     */
    @GET("/general/api/v2/home/")
    suspend fun fetchHomeV2(): List<HomeV2ItemDto>

    /**
     * دریافت لیست کارت‌های کیف‌پول بی‌ان‌پی‌ال
     *
     * GET /cf/api/v1/wallet/summary/
     */
    @GET("/cf/api/v1/wallet/summary/")
    suspend fun fetchBnplCards(): List<HomeBnplCardDto>

    /**
     * Home services settings.
     *
     * GET /general/api/v1/settings/home-services/
     */
    @GET("/general/api/v1/settings/home-services/")
    suspend fun fetchHomeAllServices(): HomeAllServicesDto
}
