/*
 * Fetches PMA history details from the repository and, only on success, rewrites the date of every
 * addendum payment and of the optional first payment through the Persian date converter. A failed
 * Result is returned untouched.
 */
package com.welnovik.domain.usecase.pma

import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaHistoryDetails
import com.welnovik.domain.repository.pma.model.PmaPaymentItem
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList

class FetchPmaHistoryDetailUseCase @Inject constructor(
    private val pmaRepository: PmaRepository,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase
) {
    suspend operator fun invoke(prx: String): Result<PmaHistoryDetails> = pmaRepository.fetchPmaHistoryDetails(prx).map { output ->
        val payments = output.addendumPayments.map { paymentItem ->
            mapPaymentDatesToPersianDate(paymentItem)
        }.toPersistentList()

        // copy keeps every other field of the fetched details, and a null firstPayment stays null
        // instead of being converted.
        output.copy(
            addendumPayments = payments,
            firstPayment = output.firstPayment?.let { mapPaymentDatesToPersianDate(it) }
        )
    }

    fun mapPaymentDatesToPersianDate(payment: PmaPaymentItem): PmaPaymentItem {
        // The date is read with the pattern yyyy-MM-dd and written with the pattern Y/m/d, the
        // same for every payment.
        return payment.copy(
            date = persianDateConvertorUseCase(payment.date, "yyyy-MM-dd", "Y/m/d")
        )
    }
}
