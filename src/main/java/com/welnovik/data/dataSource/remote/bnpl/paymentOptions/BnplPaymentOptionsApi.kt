/*
 * Declares a Retrofit GET endpoint that loads the payment options of one wallet, placing the given
 * id into the path.
 */
package com.welnovik.data.dataSource.remote.bnpl.paymentOptions

import com.welnovik.data.dataSource.remote.bnpl.paymentOptions.model.BnplPaymentOptionDto
import retrofit2.http.GET
import retrofit2.http.Path

interface BnplPaymentOptionsApi {

    @GET("/cf/api/v1/payment-method/{wallet_id}/")
    suspend fun getWalletPaymentOptions(
        @Path("wallet_id") id: String,
    ): List<BnplPaymentOptionDto>

}
