/*
 * Starts a recommendation survey by sending a survey ID and a recommendation manager ID to the
 * repository. The Result holding the start response is returned unchanged.
 */
package com.welnovik.domain.usecase.recommendation

import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.StartRecommendationSurveyResponseUiModel
import javax.inject.Inject
import kotlin.Result

/**
 * UseCase for starting a recommendation survey.
 */
class GetRecommendationSurveyUseCase @Inject constructor(
    private val recommendationRepository: RecommendationRepository
) {
    /**
     * Both parameters are Strings, so swapped arguments would still compile. Keep the order
     * surveyId, then recommendationManagerId, here and at every call site.
     */
    suspend operator fun invoke(surveyId: String, recommendationManagerId: String): Result<StartRecommendationSurveyResponseUiModel> =
        recommendationRepository.startRecommendationSurvey(
            surveyId, recommendationManagerId
        )
}
