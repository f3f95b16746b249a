package com.welnovik.domain.repository.bnpl.installment.model

import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchaseDetailsInstallment
import com.welnovik.domain.repository.bnpl.purchase.model.InstallmentPaymentStatus

/**
 * Represents an individual BNPL installment.
 */
data class Installment(
    val amount: Long,
    val feeAmount: Long,
    val checked: Boolean = false,
    val enabled: Boolean = false,
    val dueDate: String,
    val penaltyStartDate: String,
    val yearMonth: String? = null,
    val id: String,
    val index: Int?,
    val merchant:  InstallmentMerchant?,
    val penaltyAmount: Long,
    val status: InstallmentStatus?,
    val totalInstallmentCount: Int?,
    val needToPay: Boolean = true,
    val purchaseCreationDateIso: String? = null,
    val isCurrentMonth: Boolean = false,
    val isPenaltyFree: Boolean = false,
) {
    fun toPurchaseDetailsInstallment(): BnplPurchaseDetailsInstallment {
        // Only DONE maps to PAID; PENDING, ROLLBACK and a null status all give a null
        // status. The checked, enabled, needToPay, penalty, merchant and yearMonth fields
        // are dropped here.
        return BnplPurchaseDetailsInstallment(
            index = index,
            amount = amount,
            feeAmount = feeAmount,
            dueDate = dueDate,
            penaltyStartDate = penaltyStartDate,
            status = if (status == InstallmentStatus.DONE) InstallmentPaymentStatus.PAID else null
        )
    }
}
