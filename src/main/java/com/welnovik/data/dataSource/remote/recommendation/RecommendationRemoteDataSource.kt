/*
 * Defines the remote data source contract for the recommendation endpoints, with the outcome of
 * each call wrapped in a Kotlin Result. Callers pass plain ids and domain models such as
 * RecommendationStageUiModel and UserResponseUiModel instead of request body types, so
 * implementations must build the request bodies that RecommendationApi expects.
 */
package com.welnovik.data.dataSource.remote.recommendation

import com.welnovik.data.dataSource.remote.recommendation.model.InvestOnRecommendationDto
import com.welnovik.data.dataSource.remote.recommendation.model.LastCompletedSurveyDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOfferDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOrderOfferDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationStageDto
import com.welnovik.data.dataSource.remote.recommendation.model.StartRecommendationSurveyResponseDto
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyAnswerDto
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyResponseDto
import com.welnovik.data.repository.recommendation.PagingResult
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel
import kotlin.Result

interface RecommendationRemoteDataSource {
    suspend fun startRecommendation(): Result<RecommendationStageDto>

    /**
     * Takes the stage as a domain model plus a survey id, but the API endpoint accepts a
     * RecommendationStageDto body. The stage must therefore be turned back into a DTO before it is
     * sent.
     */
    suspend fun submitRecommendation(
        recommendationStage: RecommendationStageUiModel,
        userSurveyId: String
    ): Result<RecommendationStageDto>

    /**
     * recommendationManagerId is nullable here but required by submitSurvey, so a manager id has
     * to be available by the time the survey is submitted.
     */
    suspend fun startRecommendationSurvey(
        surveyId: String, recommendationManagerId: String?
    ): Result<StartRecommendationSurveyResponseDto>

    suspend fun submitSurvey(
        userSurveyId: String,
        recommendationManagerId: String,
        responses: List<UserResponseUiModel>
    ): Result<SubmitSurveyResponseDto>

    suspend fun startSurvey(onbUuid: String): Result<SubmitSurveyAnswerDto>
    /**
     * answerId, questionId and userSurveyId are three strings of the same type, so call sites must
     * keep the argument order.
     */
    suspend fun submitSurveyAnswer(
        answerId: String,
        questionId: String,
        userSurveyId: String
    ): Result<SubmitSurveyAnswerDto>

    suspend fun getLastRecommendation(): Result<RecommendationDto>

    suspend fun getRecommendationOrderOffer(recommendationManagerId: String): Result<RecommendationOrderOfferDto>

    /**
     * Named separately from getRecommendationOrderOffer, unlike the two overloaded API methods, so
     * the lookup by order id stays distinct from the lookup by manager id.
     */
    suspend fun getRecommendationOrderOfferById(orderId: String): Result<RecommendationOfferDto>


    suspend fun investOnRecommendation(portfolioId: String): Result<InvestOnRecommendationDto>

    /**
     * Returns PagingResult rather than a Result, unlike the other methods. Its parameters run
     * page, size, type, while the API takes type first.
     */
    suspend fun getAllRecommendations(page: Int, size: Int, type: String?): PagingResult

    suspend fun fetchLastCompletedSurvey(onbUuid: String): Result<LastCompletedSurveyDto>
}
