/*
 * Sends a receipt's details to either the fund repository or the PMA repository, chosen by the
 * investment-type string, and returns that repository's Result unchanged.
 */
package com.welnovik.domain.usecase.payment

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.pma.PmaRepository
import javax.inject.Inject

class SubmitUploadedReceiptUseCase @Inject constructor(
    private val fundRepo: FundRepository,
    private val pmaRepo: PmaRepository
) {
    suspend operator fun invoke(
        uuid: String, amount: Long, bankAccount: String, date: String,
        trackingNumber: String, investType: String
    ): Result<Any?> {
        // Matching is exact and case-sensitive, so "fund" or "Pma" returns a failed Result and
        // neither repository is called.
        return when (investType) {
            "FUND" -> fundRepo.submitReceipt(uuid, amount, bankAccount, date, trackingNumber)
            "PMA" -> pmaRepo.submitReceipt(uuid, amount, bankAccount, date, trackingNumber)
            else -> Result.failure(IllegalStateException("not a valid invest type"))
        }
    }
}
