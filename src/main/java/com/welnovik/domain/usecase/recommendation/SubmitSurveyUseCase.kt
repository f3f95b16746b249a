/*
 * Submits a user's survey answers by handing the survey id, recommendation manager id and response
 * list unchanged to the recommendation repository and returning its Result as is.
 */
package com.welnovik.domain.usecase.recommendation

import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel

import javax.inject.Inject

class SubmitSurveyUseCase @Inject constructor(
    private val recommendationRepository: RecommendationRepository
) {
    /**
     * Being an operator invoke, it is called like a function, for example submitSurveyUseCase(id,
     * managerId, responses).
     */
    suspend operator fun invoke(
        userSurveyId: String,
        recommendationManagerId: String,
        responses: List<UserResponseUiModel>
    ): Result<SubmitSurveyResponseUiModel> {
        return recommendationRepository.submitSurvey(userSurveyId, recommendationManagerId, responses)
    }
}
