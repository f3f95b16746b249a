/*
 * Fetches one page of BNPL purchases, optionally limited to a wallet. Each purchase's ISO date is
 * replaced with a Jalali display string, and its year-month is filled in from the raw date.
 * Repository failures pass through unchanged. The rest of the page's pagination data is kept as
 * returned.
 */
package com.welnovik.domain.usecase.bnpl.purchase

import com.welnovik.domain.repository.bnpl.purchase.BnplPurchasesRepository
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchase
import com.welnovik.domain.repository.common.model.PaginationList
import com.welnovik.domain.usecase.core.conversion.GetJalaliMonthUseCase
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import javax.inject.Inject

public class FetchBnplPurchasesUseCase @Inject constructor(
    private val repo: BnplPurchasesRepository,
    private val dateConvertor: PersianDateConvertorUseCase,
    private val getMonth: GetJalaliMonthUseCase,
) {
    public suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        walletId: String?
    ): Result<PaginationList<BnplPurchase>> {
        val result = repo.fetchPurchases(page, pageSize, walletId)
        if (result.isFailure) return Result.failure(result.exceptionOrNull()!!)
        val pagingList = result.getOrThrow()
        val items = pagingList.items.map {
            // Each item's ISO date goes through the convertor with this output pattern. A null
            // result marks a date that could not be parsed.
            val jalaliDate = dateConvertor.parse(
                isoDate = it.date,
                outputPattern = "H:i•Y/m/d"
            )

            // A date that fails to parse yields an empty date instead of failing the
            // whole page. The month is always taken from the raw date.
            it.copy(
                date = jalaliDate ?: "",
                yearMonth = getMonth(it.date)
            )
        }
        // Only the items are swapped into the copied page, so the other pagination fields stay
        // exactly as the repository returned them.
        return Result.success(
            pagingList.copy(
                items = items
            )
        )
    }

}
