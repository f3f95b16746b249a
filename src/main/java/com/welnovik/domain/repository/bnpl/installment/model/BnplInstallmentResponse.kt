package com.welnovik.domain.repository.bnpl.installment.model

import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchaseDetails

import kotlinx.collections.immutable.ImmutableList

data class BnplInstallmentResponse(
    val items: ImmutableList<Installment>?,
) {
    /**
     * Maps the installments to purchase details, or returns null when there are no items.
     */
    fun toPurchaseDetailsOrNull(): BnplPurchaseDetails? {
        // Null items give null, but an empty list still gives details with zero totals and a null
        // merchant. Merchant and totalInstallmentCount come from the first item only. For amounts 100
        // and 200 with statuses DONE and PENDING, totalAmount is 300 and paidInstallmentCount is 1.
        return items?.let { installments ->
            BnplPurchaseDetails(
                totalAmount = installments.sumOf { it.amount },
                merchant = installments.firstOrNull()?.merchant,
                totalInstallmentCount = installments.firstOrNull()?.totalInstallmentCount ?: 0,
                paidInstallmentCount = installments.count { it.status == InstallmentStatus.DONE },
                installmentDetails = installments.map { it.toPurchaseDetailsInstallment() }
            )
        }
    }
}
