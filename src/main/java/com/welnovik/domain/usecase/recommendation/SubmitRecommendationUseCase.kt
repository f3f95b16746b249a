/*
 * Submits a recommendation stage together with a user survey ID to the repository. The Result it
 * returns holds another stage model.
 */
package com.welnovik.domain.usecase.recommendation

import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import javax.inject.Inject
import kotlin.Result

/**
 * UseCase for submitting recommendation answers.
 */
class SubmitRecommendationUseCase @Inject constructor(
    private val recommendationRepository: RecommendationRepository
) {
    /**
     * Input and output are both RecommendationStageUiModel, so each returned stage can feed the
     * next submission. The caller decides when to stop, since this class has no end condition.
     */
    suspend operator fun invoke(
        recommendationStage: RecommendationStageUiModel,
        userSurveyId: String
    ): Result<RecommendationStageUiModel> = recommendationRepository.submitRecommendation(
        recommendationStage, userSurveyId
    )
}
