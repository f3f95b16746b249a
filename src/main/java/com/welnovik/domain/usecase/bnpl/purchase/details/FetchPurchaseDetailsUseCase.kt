/*
 * Builds the details of one BNPL purchase from its installments. It loads them from the
 * installment repository, converts the response into purchase details, orders the installments by
 * index and fills in each one's Jalali month. An installment without a status gets one derived
 * from how its penalty-start and due dates compare with today. Repository failures pass through,
 * and any exception raised while building the details comes back as a failed Result through
 * runCatching.
 */
package com.welnovik.domain.usecase.bnpl.purchase.details

import com.welnovik.domain.repository.bnpl.installment.BnplInstallmentRepository
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchaseDetails
import com.welnovik.domain.repository.bnpl.purchase.model.InstallmentPaymentStatus
import com.welnovik.domain.repository.common.model.DayDifference
import com.welnovik.domain.usecase.core.conversion.GetJalaliMonthUseCase
import com.welnovik.domain.usecase.core.conversion.GregorianToEpochTimeUseCase
import com.welnovik.domain.usecase.core.time.DatePattern
import javax.inject.Inject

public class FetchPurchaseDetailsUseCase @Inject constructor(
    private val repo: BnplInstallmentRepository,
    private val getMonth: GetJalaliMonthUseCase,
    private val gregorianToEpochTime: GregorianToEpochTimeUseCase
) {
    public suspend operator fun invoke(purchaseId: String): Result<BnplPurchaseDetails> {
        val result = repo.getInstallments(
            1,
            24,
            purchaseId = purchaseId
        )

        if (result.isFailure) return Result.failure(result.exceptionOrNull()!!)

        return runCatching {
            // A null conversion result becomes an IllegalArgumentException, which runCatching
            // returns as a failure instead of throwing to the caller.
            val purchaseDetails = result.getOrThrow().toPurchaseDetailsOrNull()
                ?:
                throw IllegalArgumentException("Empty response from the server")

            // Installments are sorted by index before mapping, so the result is in index order
            // whatever order the response used.
            val installments = purchaseDetails.installmentDetails
                .sortedBy { it.index }
                .map {
                    val updatedMonth = getMonth(it.dueDate)
                    // A status sent by the server is kept, and only a missing one is computed. The
                    // penalty date is checked first. For example, due yesterday with the penalty
                    // starting today gives INCLUDES_PENALTY, and due yesterday with the penalty
                    // starting tomorrow gives READY_TO_BE_PAID. With both dates still in the
                    // future it gives FUTURE_PAY.
                    val updatedStatus = if (it.status == null) {
                        val penaltyDiff = gregorianToEpochTime.daysRelativeToNow(
                            it.penaltyStartDate,
                            DatePattern.YYYY_MM_DD
                        )
                        val dueDiff = gregorianToEpochTime.daysRelativeToNow(
                            it.dueDate,
                            DatePattern.YYYY_MM_DD
                        )
                        if (penaltyDiff is DayDifference.Present || penaltyDiff is DayDifference.Past)
                            InstallmentPaymentStatus.INCLUDES_PENALTY
                        else if (dueDiff is DayDifference.Present || dueDiff is DayDifference.Past)
                            InstallmentPaymentStatus.READY_TO_BE_PAID
                        else
                            InstallmentPaymentStatus.FUTURE_PAY
                    } else it.status
                    // The month is always recomputed from the due date, even when the status came
                    // from the server.
                    it.copy(
                        month = updatedMonth,
                        status = updatedStatus
                    )
                }

            purchaseDetails.copy(
                installmentDetails = installments
            )
        }
    }
}
