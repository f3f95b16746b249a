/*
 * Asks BnplInstallmentRepository for a payment handler for the given installments and returns its
 * Result unchanged.
 */
package com.welnovik.domain.usecase.bnpl.installment

import com.welnovik.domain.repository.bnpl.installment.BnplInstallmentRepository

import javax.inject.Inject

class BnplGetInstallmentPaymentHandlerUseCase @Inject constructor(
    private val repo: BnplInstallmentRepository
) {
    /**
     * A successful Result may still hold null.
     */
    suspend operator fun invoke(installments: List<String>): Result<String?> =
        repo.getInstallmentsPaymentHandler(installments)
}
