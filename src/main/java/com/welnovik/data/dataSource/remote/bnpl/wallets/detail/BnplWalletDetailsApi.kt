/*
 * Retrofit endpoints for one wallet: its details by id, the shared wallet settings, and settling
 * all its installments. Settling uses two calls on the same path. The GET returns the total amount
 * to settle. The POST returns a list of payment methods.
 */
package com.welnovik.data.dataSource.remote.bnpl.wallets.detail

import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.BnplPaymentMethodDto
import com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model.BnplSettlementAllRequest
import com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model.BnplSettlementAmountResultDto
import com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model.BnplWalletDetailDto
import com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model.BnplWalletDetailSettingDto
import com.welnovik.data.dataSource.remote.util.model.ListDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BnplWalletDetailsApi {

    @GET(value = "/cf/api/v1/wallet/{wallet_id}/")
    suspend fun getBnplWalletDetailById(
        @Path(value = "wallet_id")
        walletId: String
    ): BnplWalletDetailDto

    /**
     * Although its name starts with get, this is a POST. The wallet id goes in the JSON body
     * rather than the path, and the reply is a list of payment methods.
     */
    @POST(value = "/cf/api/v1/installment/settle/")
    suspend fun getSettleAllInstallmentsHandler(
        @Body
        request: BnplSettlementAllRequest
    ): ListDto<BnplPaymentMethodDto>

    /**
     * Served under the general API rather than cf, and takes no wallet id.
     */
    @GET(value = "/general/api/v1/settings/wallet-config/")
    suspend fun fetchBnplWalletDetailsSettings(): ListDto<BnplWalletDetailSettingDto>

    /**
     * Same settle path as the POST, but wallet_id is a path segment here. A missing sum_amount
     * decodes to 0.
     */
    @GET(value = "/cf/api/v1/installment/settle/{wallet_id}/")
    suspend fun getSettleAllInstallmentsAmount(
        @Path(value = "wallet_id")
        walletId: String
    ): BnplSettlementAmountResultDto

}
