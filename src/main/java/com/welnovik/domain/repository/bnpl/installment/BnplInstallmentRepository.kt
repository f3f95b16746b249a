/*
 * Declares suspending BNPL installment operations, each returning a Result: a paged query with
 * optional filters that default to null, and a payment-handler lookup for a list of installment
 * strings.
 */
package com.welnovik.domain.repository.bnpl.installment

import com.welnovik.domain.repository.bnpl.installment.model.BnplInstallmentResponse

interface BnplInstallmentRepository {

    suspend fun getInstallmentsPaymentHandler(installments: List<String>,): Result<String?>

    suspend fun getInstallments(
        page: Int,
        pageSize: Int,
        period: String? = null,
        installmentType: String? = null,
        purchaseId: String? = null,
        walletId: String? = null
    ): Result<BnplInstallmentResponse>

}
