/*
 * Fetches the settings for the pma plan named by pmaPlan and returns its eight sections sorted by
 * priority, or forwards the repository's failure as is.
 */
package com.welnovik.domain.usecase.general

import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.PmaPlanSettingRootUiModel
import javax.inject.Inject

class FetchPmaPlanSettingUseCase @Inject constructor(
    private val generalRepository: GeneralRepository
) {

    suspend operator fun invoke(pmaPlan: String): Result<List<PmaPlanSettingRootUiModel?>> {
        val result = generalRepository.fetchPmaPlanSetting(pmaPlan)
        // getOrThrow cannot throw in this branch because isSuccess was checked first.
        val response = if (result.isSuccess) {
            val data = result.getOrThrow()
            // Null sections are kept, so the list always has eight entries and callers must handle
            // null items.
            val priorityList = listOf(
                data.video,
                data.pendingPma,
                data.description,
                data.info,
                data.pmaFeatures,
                data.investmentHorizon,
                data.pmaFaq,
                data.calculateFee
            )

            // A null key sorts before every non-null key, so null sections come first, while equal
            // priorities keep the order above.
            val sortedPriorityList = priorityList.sortedBy { it?.priority }
            Result.success(sortedPriorityList)
        } else Result.failure(result.exceptionOrNull()!!)

        return response
    }
}
