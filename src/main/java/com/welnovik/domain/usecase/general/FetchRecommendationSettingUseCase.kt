/*
 * Fetches the recommendation settings from the repository and turns them into a list of home items
 * ordered by priority. A repository failure is passed on as a failure.
 */
package com.welnovik.domain.usecase.general

import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.RecommendationSettingsUiModel
import com.welnovik.domain.repository.general.model.RecommendedHomeUiItem
import javax.inject.Inject
import kotlin.reflect.full.memberProperties

class FetchRecommendationSettingUseCase @Inject constructor(private val generalRepository: GeneralRepository) {
    suspend operator fun invoke(): Result<List<RecommendedHomeUiItem>> {
        val response = generalRepository.fetchRecommendationSetting()
        // When isSuccess is false, Result always holds an exception, so the !! in the else branch
        // cannot hit null.
        return if (response.isSuccess) {
            // The safe cast skips properties that are null or of another type, so the list can
            // come back empty.
            val uiItems = response.getOrThrow()
            // collect every RecommendedHomeUiItem property of the settings model, ordered by priority
            val items = RecommendationSettingsUiModel::class.memberProperties
                .mapNotNull { prop -> prop.get(uiItems) as? RecommendedHomeUiItem }
                .sortedBy { it.priority }
            // sortedBy is stable, so items with equal priority keep the order memberProperties
            // returned.
            Result.success(items)
        } else
            Result.failure(response.exceptionOrNull()!!)
    }
}
