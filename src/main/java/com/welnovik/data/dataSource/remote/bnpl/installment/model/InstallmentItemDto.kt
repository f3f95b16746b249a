/*
 * Moshi-parsed installment entry and its mapping to the domain Installment, with the merchant and
 * the status text converted along the way.
 */
package com.welnovik.data.dataSource.remote.bnpl.installment.model

import com.welnovik.domain.repository.bnpl.installment.model.Installment
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentMerchant
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen uses the Kotlin defaults for amount, feeAmount, penaltyAmount and needToPay when
 * those keys are absent, but dueDate, id and penaltyStartDate have no default, so a response
 * lacking any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class InstallmentItemDto(
    @Json(name = "amount") val amount: Long = 0,
    @Json(name = "fee_amount") val feeAmount: Long = 0,
    @Json(name = "due_at") val dueDate: String, // Not Null
    @Json(name = "uuid") val id: String, // Not Null
    @Json(name = "index") val index: Int?,
    @Json(name = "merchant") val merchant: InstallmentMerchantDto?,
    @Json(name = "penalty_amount") val penaltyAmount: Long = 0,
    @Json(name = "status") val status: String?,
    @Json(name = "total_installments") val totalInstallmentCount: Int?,
    @Json(name = "penalty_start_date") val penaltyStartDate: String, // Not Null
    @Json(name = "need_to_pay") val needToPay: Boolean = true,
) {
    // Map to Domain model
    fun toDomainModel(): Installment {
        // The status is upper-cased, so "abc" becomes "ABC", and must then match an
        // InstallmentStatus constant name exactly, or valueOf throws IllegalArgumentException; a
        // null status or merchant stays null.
        return Installment(
            amount = amount,
            feeAmount = feeAmount,
            dueDate = dueDate,
            penaltyStartDate = penaltyStartDate,
            id = id, // UUID
            index = index,
            merchant = merchant?.toDomainModel(),
            penaltyAmount = penaltyAmount,
            // Convert String status to enum
            status = status?.uppercase()?.let { InstallmentStatus.valueOf(it) },
            totalInstallmentCount = totalInstallmentCount,
            needToPay = needToPay
        )
    }
}
