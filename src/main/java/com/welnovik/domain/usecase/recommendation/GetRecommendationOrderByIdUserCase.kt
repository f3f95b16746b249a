/*
 * Looks up a single recommendation order offer by its order ID and returns the repository's Result
 * as it comes, with no mapping or error handling.
 */
package com.welnovik.domain.usecase.recommendation

import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.RecommendationOfferUiModel
import javax.inject.Inject
import kotlin.Result

/**
 * UseCase for fetching details of a recommendation order by its ID.
 */
class GetRecommendationOrderByIdUserCase @Inject constructor(
    private val recommendationRepository: RecommendationRepository
) {
    /**
     * The orderId is forwarded as given, so an empty or unknown ID is handled by the repository,
     * not here.
     */
    suspend operator fun invoke(orderId: String): Result<RecommendationOfferUiModel> = recommendationRepository.getRecommendationOrderOfferById(orderId)
}
