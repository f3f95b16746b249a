/*
 * Fetches the transactions of one PMA id and, when the call succeeds, replaces each item's date
 * with the converter's output; a failed Result passes through unchanged.
 */
package com.welnovik.domain.usecase.pma

import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaTransactionUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

class FetchPmaTransactionUseCase @Inject constructor(
    private val pmaRepository: PmaRepository,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase
) {
    suspend operator fun invoke(pmaId: String): Result<PmaTransactionUiModel> = pmaRepository.fetchPmaTransactions(pmaId).map { output ->
        output.copy(
            items = output.items.map { item ->
                val persianDate = persianDateConvertorUseCase(item.date)

                item.copy(
                    date = persianDate
                )
            }.toImmutableList(),
        )
    }
}
