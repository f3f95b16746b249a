/*
 * Groups a purchase's total amount, optional merchant, total and paid installment counts and its
 * per-installment breakdown into one value.
 */
package com.welnovik.domain.repository.bnpl.purchase.model

import com.welnovik.domain.repository.bnpl.installment.model.InstallmentMerchant

data class BnplPurchaseDetails(
    val totalAmount: Long,
    val merchant: InstallmentMerchant?,
    val totalInstallmentCount: Int,
    val paidInstallmentCount: Int,
    val installmentDetails: List<BnplPurchaseDetailsInstallment>,
)
