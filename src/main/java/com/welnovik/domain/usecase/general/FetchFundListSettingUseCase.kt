/*
 * Loads the fund list screen settings from GeneralRepository and returns its sections in priority
 * order, passing a repository failure through unchanged.
 */
package com.welnovik.domain.usecase.general

import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.FundListSettingRootUiModel
import javax.inject.Inject

class FetchFundListSettingUseCase @Inject constructor(
    private val generalRepository: GeneralRepository
) {

    suspend operator fun invoke(): Result<List<FundListSettingRootUiModel>> {
        val result = generalRepository.fetchFundListSetting()
        val response = if (result.isSuccess) {
            val data = result.getOrThrow()
            // listOfNotNull drops any section the response leaves null, so the list holds zero to
            // four entries.
            val priorityList = listOfNotNull(
                data.assetOverview,
                data.video,
                data.banner,
                data.fundsList
            )

            // The sort is stable, so sections with equal priority keep the order listed above.
            val sortedPriorityList = priorityList.sortedBy { it.priority }
            Result.success(sortedPriorityList)
        } else Result.failure(result.exceptionOrNull()!!)

        return response
    }
}
