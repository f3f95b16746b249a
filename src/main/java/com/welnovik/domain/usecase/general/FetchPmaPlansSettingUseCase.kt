/*
 * Fetches the settings for the pma plans list screen and returns its six sections ordered by
 * priority, or the repository's failure unchanged.
 */
package com.welnovik.domain.usecase.general

import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.PmaPlansSettingRootUiModel
import javax.inject.Inject

class FetchPmaPlansSettingUseCase @Inject constructor(
    private val generalRepository: GeneralRepository
) {

    suspend operator fun invoke(): Result<List<PmaPlansSettingRootUiModel>> {
        val result = generalRepository.fetchPmaListSetting()
        val response = if (result.isSuccess) {
            result.getOrThrow()
                .run {
                    // The six sections are not filtered for null, and it.priority below reads each
                    // one directly.
                    val priorityList = listOf(
                        userPortfolios,
                        pmasList,
                        pmasFeatures,
                        banner,
                        video,
                        faq
                    )

                    // The sort is stable, so if banner and video share a priority, banner stays
                    // ahead of video.
                    priorityList.sortedBy { it.priority }
                        .let { Result.success(it) }
                }
        } else Result.failure(result.exceptionOrNull()!!)

        return response
    }
}
