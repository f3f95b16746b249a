/*
 * Returns the repository's most recent recommendation through one suspending call, with the
 * repository's Result passed back unchanged.
 */
package com.welnovik.domain.usecase.recommendation

import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import javax.inject.Inject
import kotlin.Result

class GetLatestRecommendationUseCase @Inject constructor(
    private val recommendationRepository: RecommendationRepository,
) {
    /**
     * Nothing is mapped, retried or cached here, so each call reaches the repository again.
     */
    suspend operator fun invoke(): Result<RecommendationUiModel> = recommendationRepository.getLastRecommendation()
}
