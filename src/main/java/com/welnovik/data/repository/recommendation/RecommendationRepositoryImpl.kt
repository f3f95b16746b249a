/*
 * Adapts a remote data source for recommendations and surveys to the domain repository interface,
 * turning each data-layer response into the matching UI model type. The class holds no state
 * besides the injected data source, so nothing is cached and every call reaches the remote source
 * again. A failed Result from the data source comes back unchanged, because Result.map runs the
 * mapper only on success. An exception thrown inside a mapper is not caught by map and propagates
 * to the caller.
 */
package com.welnovik.data.repository.recommendation

import com.welnovik.data.dataSource.remote.recommendation.RecommendationRemoteDataSource
import com.welnovik.data.dataSource.remote.recommendation.model.InvestOnRecommendationDto
import com.welnovik.data.dataSource.remote.recommendation.model.LastCompletedSurveyDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOfferDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOrderOfferDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationStageDto
import com.welnovik.data.dataSource.remote.recommendation.model.StartRecommendationSurveyResponseDto
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyAnswerDto
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyResponseDto
import com.welnovik.domain.repository.recommendation.RecommendationRepository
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

import javax.inject.Inject

/**
 * Built by the dependency-injection graph through the annotated constructor; the data source is
 * its only dependency.
 */
class RecommendationRepositoryImpl @Inject constructor(
    private val remoteDataSource: RecommendationRemoteDataSource,
) : RecommendationRepository {

    // Each call forwards to the remote data source and maps a successful DTO to its UI model.
    override suspend fun startRecommendation(): Result<RecommendationStageUiModel> =
        remoteDataSource.startRecommendation().map(RecommendationStageDto::asUiModel)

    /**
     * When the remote call fails there is no local fallback, so callers get the failed Result
     * directly.
     */
    override suspend fun getLastRecommendation(): Result<RecommendationUiModel> =
        remoteDataSource.getLastRecommendation().map(RecommendationDto::asUiModel)

    /**
     * recommendationManagerId is nullable here and passed through as is, including null, while
     * submitSurvey below requires a non-null one.
     */
    override suspend fun startRecommendationSurvey(
        surveyId: String,
        recommendationManagerId: String?,
    ): Result<StartRecommendationSurveyResponseUiModel> =
        remoteDataSource.startRecommendationSurvey(surveyId, recommendationManagerId)
            .map(StartRecommendationSurveyResponseDto::asUiModel)

    /**
     * responses reach the data source still as UI models, so any conversion into request bodies
     * happens there, not in this mapping layer.
     */
    override suspend fun submitSurvey(
        userSurveyId: String,
        recommendationManagerId: String,
        responses: List<UserResponseUiModel>,
    ): Result<SubmitSurveyResponseUiModel> =
        remoteDataSource.submitSurvey(userSurveyId, recommendationManagerId, responses)
            .map(SubmitSurveyResponseDto::asUiModel)

    /**
     * Takes a stage model of the same type that startRecommendation returns and returns that type
     * again, so a stage obtained here can be passed back into this method.
     */
    override suspend fun submitRecommendation(
        recommendationStage: RecommendationStageUiModel,
        userSurveyId: String,
    ): Result<RecommendationStageUiModel> =
        remoteDataSource.submitRecommendation(recommendationStage, userSurveyId)
            .map(RecommendationStageDto::asUiModel)

    override suspend fun getRecommendationOrderOffer(
        recommendationManagerId: String,
    ): Result<RecommendationOrderOfferUiModel> =
        remoteDataSource.getRecommendationOrderOffer(recommendationManagerId)
            .map(RecommendationOrderOfferDto::asUiModel)

    /**
     * Looks up a single offer by id and maps it to the single-offer model, not to the order-offer
     * model returned by the method above.
     */
    override suspend fun getRecommendationOrderOfferById(
        id: String,
    ): Result<RecommendationOfferUiModel> =
        remoteDataSource.getRecommendationOrderOfferById(id)
            .map(RecommendationOfferDto::asUiModel)

    override suspend fun investOnRecommendation(
        id: String,
    ): Result<InvestOnRecommendationUiModel> =
        remoteDataSource.investOnRecommendation(id)
            .map(InvestOnRecommendationDto::asUiModel)

    override suspend fun fetchLastCompletedSurvey(
        onbUuid: String,
    ): Result<LastCompletedSurveyUiModel> =
        remoteDataSource.fetchLastCompletedSurvey(onbUuid)
            .map(LastCompletedSurveyDto::asUiModel)

    /**
     * startSurvey and submitSurveyAnswer map the same DTO type, so starting a survey and answering
     * one question both yield the same result model.
     */
    override suspend fun startSurvey(
        onbUuid: String,
    ): Result<SubmitSurveyAnswerUiModel> =
        remoteDataSource.startSurvey(onbUuid)
            .map(SubmitSurveyAnswerDto::asUiModel)

    /**
     * The three ids go to the data source in the order answer, question, user survey; all are
     * Strings, so swapping two of them still compiles.
     */
    override suspend fun submitSurveyAnswer(
        answerId: String,
        questionId: String,
        userSurveyId: String,
    ): Result<SubmitSurveyAnswerUiModel> =
        remoteDataSource.submitSurveyAnswer(answerId, questionId, userSurveyId)
            .map(SubmitSurveyAnswerDto::asUiModel)
}
