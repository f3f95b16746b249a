/*
 * Retrofit endpoints for the merchant detail screen: one merchant's details, a charge-wallet POST
 * returning payment methods, the detail screen setting list, and a per-merchant charge-wallet
 * setting.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail

import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.BnplPaymentMethodDto
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.ChargeWalletBodyDto
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.ChargeableMerchantSettingDto
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.MerchantDetailDto
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.MerchantDetailSettingDto
import com.welnovik.data.dataSource.remote.util.model.ListDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val MERCHANT_ID = "merchant_id"

interface MerchantDetailApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. The paths without a leading slash are appended to that base path instead.
     */
    @GET("/cf/api/v1/merchant/{$MERCHANT_ID}/")
    suspend fun getMerchantDetail(@Path(MERCHANT_ID) merchantId: String): MerchantDetailDto

    @POST("/cf/api/v1/merchant/charge-wallet/")
    suspend fun chargeWallet(@Body body: ChargeWalletBodyDto): ListDto<BnplPaymentMethodDto>

    @GET("general/api/v1/settings/merchant-detail-config/")
    suspend fun fetchMerchantDetailSetting(): ListDto<MerchantDetailSettingDto?>

    /**
     * The merchant id is substituted inside the path segment, ahead of the fixed "-charge-wallet"
     * suffix.
     */
    @GET("general/api/v1/settings/{$MERCHANT_ID}-charge-wallet/")
    suspend fun fetchSetting(
        @Path(MERCHANT_ID) merchantId: String
    ): ChargeableMerchantSettingDto
}
