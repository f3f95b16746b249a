/*
 * Fetches the order offers linked to a recommendation manager ID. The call goes straight to the
 * repository, and its Result is returned unchanged.
 */
package com.welnovik.domain.usecase.recommendation

import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.RecommendationOrderOfferUiModel
import javax.inject.Inject
import kotlin.Result

/**
 * UseCase for fetching recommendation order offers.
 */
class GetRecommendationOrderOffersUseCase @Inject constructor(
    private val recommendationRepository: RecommendationRepository
) {
    /**
     * Callers invoke the instance like a function, and the ID is sent on without any check.
     */
    suspend operator fun invoke(recommendationManagerId: String): Result<RecommendationOrderOfferUiModel> = recommendationRepository.getRecommendationOrderOffer(recommendationManagerId)
}
