/*
 * Invests on the recommendation with the given ID by sending the call straight to the repository
 * and returning its Result unchanged.
 */
package com.welnovik.domain.usecase.recommendation

import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.InvestOnRecommendationUiModel
import javax.inject.Inject
import kotlin.Result

class InvestRecommendationUseCase @Inject constructor(
    private val recommendationRepository: RecommendationRepository
) {
    /**
     * The ID is not validated, and the outcome is not cached.
     */
    suspend operator fun invoke(id: String): Result<InvestOnRecommendationUiModel> = recommendationRepository.investOnRecommendation(id)
}
