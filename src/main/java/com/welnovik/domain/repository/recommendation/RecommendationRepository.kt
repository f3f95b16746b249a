/*
 * Declares the suspend operations behind the recommendation and survey flow: reading past surveys
 * and recommendations, starting and submitting surveys, and reading or investing in offers. Every
 * method returns a Result, so callers unwrap success or failure from the returned value. Several
 * calls are linked by their types. A RecommendationStageUiModel from startRecommendation can be
 * passed back into submitRecommendation, and one userSurveyId ties each submitSurveyAnswer call to
 * the final submitSurvey.
 */
package com.welnovik.domain.repository.recommendation

import com.welnovik.domain.repository.recommendation.model.InvestOnRecommendationUiModel
import com.welnovik.domain.repository.recommendation.model.LastCompletedSurveyUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationOfferUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationOrderOfferUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import com.welnovik.domain.repository.recommendation.model.StartRecommendationSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyAnswerUiModel
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel

interface RecommendationRepository {

    suspend fun fetchLastCompletedSurvey(onbUuid: String): Result<LastCompletedSurveyUiModel>
    suspend fun getLastRecommendation(): Result<RecommendationUiModel>
    suspend fun startRecommendation(): Result<RecommendationStageUiModel>
    /**
     * Returns the same model type as submitSurveyAnswer, so the start result and each answer
     * result can share one handling path.
     */
    suspend fun startSurvey(onbUuid: String): Result<SubmitSurveyAnswerUiModel>
    suspend fun submitRecommendation(
        recommendationStage: RecommendationStageUiModel,
        userSurveyId: String
    ): Result<RecommendationStageUiModel>

    /**
     * recommendationManagerId is nullable here, but it is required in getRecommendationOrderOffer
     * and submitSurvey.
     */
    suspend fun startRecommendationSurvey(
        surveyId: String,
        recommendationManagerId: String?
    ): Result<StartRecommendationSurveyResponseUiModel>

    suspend fun getRecommendationOrderOffer(recommendationManagerId: String): Result<RecommendationOrderOfferUiModel>
    suspend fun getRecommendationOrderOfferById(id: String): Result<RecommendationOfferUiModel>
    suspend fun investOnRecommendation(id: String): Result<InvestOnRecommendationUiModel>
    suspend fun submitSurveyAnswer(
        answerId: String,
        questionId: String,
        userSurveyId: String
    ): Result<SubmitSurveyAnswerUiModel>

    suspend fun submitSurvey(
        userSurveyId: String,
        recommendationManagerId: String,
        responses: List<UserResponseUiModel>
    ): Result<SubmitSurveyResponseUiModel>
}
