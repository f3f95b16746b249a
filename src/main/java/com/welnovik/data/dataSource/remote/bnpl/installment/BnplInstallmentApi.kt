/*
 * Retrofit endpoints for installments: a POST pays a set of installments by id and returns a list
 * of payment methods, and a GET pages through installments with optional filters.
 */
package com.welnovik.data.dataSource.remote.bnpl.installment

import com.welnovik.data.dataSource.remote.bnpl.installment.model.BnplInstallmentDto
import com.welnovik.data.dataSource.remote.bnpl.installment.model.InstallmentPaymentHandlerRequest
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.BnplPaymentMethodDto
import com.welnovik.data.dataSource.remote.util.model.ListDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BnplInstallmentApi {

    @POST("/cf/api/v1/installment/pay/")
    suspend fun requestInstallmentPaymentHandler(
        @Body request: InstallmentPaymentHandlerRequest
    ): ListDto<BnplPaymentMethodDto>

    /**
     * Retrofit leaves out any query parameter whose value is null, so each filter is optional,
     * while page and page_size are Int values and are always sent.
     */
    @GET("/cf/api/v1/installment/")
    suspend fun getInstallments(
        @Query("installment_type") installmentType: String?,
        @Query("period") period: String?,
        @Query("purchase_id") purchaseId: String?,
        @Query("wallet_id") walletId: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): BnplInstallmentDto
}
