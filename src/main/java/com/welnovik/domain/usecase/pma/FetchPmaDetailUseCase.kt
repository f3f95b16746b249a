/*
 * Loads a PMA detail from the repository and rewrites its date fields into display form through
 * the Persian date converter.
 */
package com.welnovik.domain.usecase.pma

import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaDetailUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

class FetchPmaDetailUseCase @Inject constructor(
    private val pmaRepository: PmaRepository,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase
) {
    suspend operator fun invoke(pmaId: String): Result<PmaDetailUiModel> {
        val result = pmaRepository.fetchPmaDetail(pmaId)
        // Only a success is reshaped; a failure falls through and the repository's own Result is
        // returned as is.
        if (result.isSuccess) {
            val pmaDetailUiModel = result.getOrThrow()

            val fomattedLastUpdate =
                formatDate(pmaDetailUiModel.lastUpdate)
            val formattedPortfolioStartDate =
                formatDate(pmaDetailUiModel.portfolioStartDate)

            // Each mwrrs entry is copied with only its date replaced, keeping list order and all
            // other fields.
            val mwrrs =
                pmaDetailUiModel.mwrrs.map {
                    it.copy(
                        date = formatDate(
                            it.date
                        )
                    )
                }
                    .toImmutableList()

            // Copying keeps every field except lastUpdate, portfolioStartDate and mwrrs.
            return Result.success(
                pmaDetailUiModel.copy(
                    lastUpdate = fomattedLastUpdate,
                    portfolioStartDate = formattedPortfolioStartDate,
                    mwrrs = mwrrs
                )
            )
        }
        return result
    }

    /**
     * All three conversions share this one output pattern, so changing it here changes every
     * displayed date together.
     */
    private fun formatDate(isoDate: String): String {
        return persianDateConvertorUseCase.invoke(
            isoDate = isoDate, outputPattern = "Y/m/d"
        )
    }

}
