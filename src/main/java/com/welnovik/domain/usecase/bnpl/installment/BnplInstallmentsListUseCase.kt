package com.welnovik.domain.usecase.bnpl.installment

import com.welnovik.domain.repository.bnpl.installment.BnplInstallmentRepository
import com.welnovik.domain.repository.bnpl.installment.model.BnplInstallmentResponse
import com.welnovik.domain.usecase.core.conversion.GetJalaliMonthUseCase

import javax.inject.Inject

import kotlinx.collections.immutable.toPersistentList

class BnplInstallmentsListUseCase @Inject constructor(
    private val repo: BnplInstallmentRepository,
    private val getMonth: GetJalaliMonthUseCase
) {
    suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        period: String,
        installmentType: String,
        purchaseId: String?,
        walletId: String?
    ): Result<BnplInstallmentResponse> {

        val installments = repo.getInstallments(page, pageSize, period, installmentType ,purchaseId, walletId)


        if (installments.isSuccess) {
            // This cannot throw, because success was checked just above.
            val original = installments.getOrThrow()

            // A null items list stays null; only the items are rebuilt, and all other response
            // fields are copied as received.
            val updatedItems = original.items?.map { item ->
                // Only next-month installments get a Jalali year/month label
                val yearMonth = if (period == "NEXT_MONTH") getMonth(item.dueDate) else null
                // enabled follows the requested period, not each item's due date, so every
                // item on a page gets the same value. isPenaltyFree needs a penalty of exactly
                // zero.
                item.copy(
                    enabled = period == "CURRENT_MONTH",
                    isPenaltyFree = item.penaltyAmount == 0L,
                    yearMonth = yearMonth
                )
            }?.toPersistentList()

            return Result.success(original.copy(items = updatedItems))
        }
        // A failed Result is returned as is, with no mapping.
        return installments
    }
}
