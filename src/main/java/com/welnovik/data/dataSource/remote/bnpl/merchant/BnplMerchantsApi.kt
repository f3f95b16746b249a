/*
 * Retrofit interface with one suspend GET that loads the merchants-list screen configuration as a
 * list wrapper of home-setting DTOs.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant

import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplHomeSettingDto
import com.welnovik.data.dataSource.remote.util.model.ListDto

import retrofit2.http.GET

interface BnplMerchantsApi {
    @GET("general/api/v1/settings/merchants-list-config/")
    suspend fun fetchScreenSettings(): ListDto<BnplHomeSettingDto>
}
