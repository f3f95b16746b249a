/*
 * Wraps RecommendationApi for the recommendation and survey flows, turning each network call into
 * a Result or a PagingResult instead of a thrown exception. Most methods build a request body from
 * their arguments, switch to the injected IO dispatcher, and run the api call inside runCatching.
 * The caller then receives either the DTO or the caught throwable. Paged history works
 * differently: it runs in the caller's context and maps exceptions to PagingResult.Failure. No
 * state is kept between calls beyond the injected api and dispatcher.
 */
package com.welnovik.data.dataSource.remote.recommendation

import com.welnovik.data.dataSource.di.IoDispatcher
import com.welnovik.data.dataSource.remote.recommendation.model.InvestOnRecommendationDto
import com.welnovik.data.dataSource.remote.recommendation.model.LastCompletedSurveyDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOfferDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOrderOfferDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOrderOfferReqBody
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationStageDto
import com.welnovik.data.dataSource.remote.recommendation.model.StartRecommendationSurveyReqBody
import com.welnovik.data.dataSource.remote.recommendation.model.StartRecommendationSurveyResponseDto
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyAnswerBody
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyAnswerDto
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyRequestBody
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyResponseDto
import com.welnovik.data.dataSource.remote.recommendation.model.UserResponseDto
import com.welnovik.data.dataSource.remote.recommendation.utils.SubmitRecommendationRequestBody
import com.welnovik.data.repository.recommendation.PagingResult
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RecommendationRemoteDataSourceImpl @Inject constructor(
    private val api: RecommendationApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : RecommendationRemoteDataSource {

    /**
     * Any throwable raised by the api call becomes Result.failure, and the result is returned as
     * is, with no retry or mapping here.
     */
    override suspend fun startRecommendation(): Result<RecommendationStageDto> =
        withContext(ioDispatcher) { runCatching { api.startRecommendation() } }

    override suspend fun getLastRecommendation(): Result<RecommendationDto> =
        withContext(ioDispatcher) { runCatching { api.getLastRecommendation() } }

    override suspend fun getAllRecommendations(
        page: Int,
        size: Int,
        type: String?
    ): PagingResult {
        // Unlike the other methods, this one has no withContext, so the request runs in whatever
        // context the caller is in. Page and size are forwarded unchecked, and a null type is
        // passed through as null.
        return try {
            val result = api.getRecommendationsHistory(
                type = type,
                page = page,
                pageSize = size
            )
            PagingResult.Success(result)
        } catch (e: Exception) {
            PagingResult.Failure(e)
        }
    }

    override suspend fun startRecommendationSurvey(
        surveyId: String,
        recommendationManagerId: String?
    ): Result<StartRecommendationSurveyResponseDto> =
        withContext(ioDispatcher) {
            runCatching {
                // The manager id may be null here and is placed into the body as null, whereas
                // submitSurvey requires a non-null one.
                api.startRecommendationSurvey(
                    StartRecommendationSurveyReqBody(
                        surveyId = surveyId,
                        recommendationManagerId = recommendationManagerId
                    )
                )
            }
        }

    override suspend fun submitSurvey(
        userSurveyId: String,
        recommendationManagerId: String,
        responses: List<UserResponseUiModel>
    ): Result<SubmitSurveyResponseDto> =
        withContext(ioDispatcher) {
            runCatching {
                api.submitSurvey(
                    SubmitSurveyRequestBody(
                        userSurveyId = userSurveyId,
                        recommendationManagerId = recommendationManagerId,
                        userResponses = responses.map {
                            // Each response keeps only its question id and answer, in list order.
                            // An empty responses list sends an empty userResponses.
                            UserResponseDto(questionId = it.question.id, answerId = it.answer)
                        }
                    )
                )
            }
        }

    override suspend fun submitRecommendation(
        recommendationStage: RecommendationStageUiModel,
        userSurveyId: String
    ): Result<RecommendationStageDto> =
        withContext(ioDispatcher) {
            runCatching {
                // The with block makes SubmitRecommendationRequestBody the receiver, so its
                // buildRequestBody extension can be called on the stage. Because the building
                // happens inside runCatching, a failure while building is returned as
                // Result.failure as well.
                val requestBody = with(SubmitRecommendationRequestBody) {
                    recommendationStage.buildRequestBody(userSurveyId = userSurveyId)
                }
                api.submitRecommendation(requestBody)
            }
        }

    override suspend fun getRecommendationOrderOffer(
        recommendationManagerId: String,
    ): Result<RecommendationOrderOfferDto> {
        return withContext(ioDispatcher) {
            runCatching {
                // The request body carries only the manager id. Another api overload with the same
                // name takes an orderId and returns a different DTO.
                api.getRecommendationOrderOffer(
                    RecommendationOrderOfferReqBody(
                        recommendationManagerId = recommendationManagerId
                    )
                )
            }
        }
    }

    override suspend fun getRecommendationOrderOfferById(orderId: String): Result<RecommendationOfferDto> =
        withContext(ioDispatcher) {
            runCatching {
                // This resolves to the orderId overload of getRecommendationOrderOffer, which
                // yields RecommendationOfferDto rather than RecommendationOrderOfferDto.
                api.getRecommendationOrderOffer(
                    orderId = orderId
                )
            }
        }

    override suspend fun investOnRecommendation(portfolioId: String): Result<InvestOnRecommendationDto> =
        withContext(ioDispatcher) {
            runCatching {
                api.investOnRecommendation(
                    portfolioId = portfolioId
                )
            }
        }

    override suspend fun fetchLastCompletedSurvey(onbUuid: String): Result<LastCompletedSurveyDto> =
        withContext(ioDispatcher) {
            // onbUuid is passed straight to the api with no request body wrapped around it.
            runCatching { api.fetchLastCompletedSurvey(onbUuid) }
        }

    override suspend fun startSurvey(onbUuid: String): Result<SubmitSurveyAnswerDto> =
        withContext(ioDispatcher) {
            // This returns the same DTO type as submitSurveyAnswer, so starting a survey and
            // answering it give the caller the same result shape.
            runCatching { api.startSurvey(onbUuid) }
        }

    override suspend fun submitSurveyAnswer(
        answerId: String,
        questionId: String,
        userSurveyId: String
    ): Result<SubmitSurveyAnswerDto> {
        // The body is built before the dispatcher switch and outside runCatching. Its arguments
        // are positional, so their order must match the SubmitSurveyAnswerBody constructor
        // parameters: answer, question, then user survey.
        val body = SubmitSurveyAnswerBody(answerId, questionId, userSurveyId)
        return withContext(ioDispatcher) {
            runCatching {
                api.submitSurveyAnswer(body)
            }
        }
    }

}
