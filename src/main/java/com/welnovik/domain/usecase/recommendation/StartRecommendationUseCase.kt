/*
 * Begins the recommendation process without any input and returns the stage model the repository
 * produces, wrapped in a Result.
 */
package com.welnovik.domain.usecase.recommendation

import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import javax.inject.Inject
import kotlin.Result

/**
 * UseCase for starting a recommendation process.
 */
class StartRecommendationUseCase @Inject constructor(
    private val recommendationRepository: RecommendationRepository
) {
    /**
     * The returned stage is the type SubmitRecommendationUseCase accepts, so callers can pass it
     * on when submitting answers.
     */
    suspend operator fun invoke(): Result<RecommendationStageUiModel> =
        recommendationRepository.startRecommendation()
}
