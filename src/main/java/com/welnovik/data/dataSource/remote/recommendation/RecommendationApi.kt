/*
 * Declares the recommendation service's HTTP endpoints for Retrofit as suspend functions, each
 * returning the decoded response body. The calls form three groups: recommendation stages
 * (start-recommendation and submit-recommendation), surveys (start-survey, submit-survey,
 * submit-answer and last-complete-survey), and orders (offers, investing and paged history).
 * Nothing here holds state, and each call makes one HTTP request.
 */
package com.welnovik.data.dataSource.remote.recommendation

import com.welnovik.data.dataSource.remote.recommendation.model.InvestOnRecommendationDto
import com.welnovik.data.dataSource.remote.recommendation.model.LastCompletedSurveyDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOfferDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOrderOfferDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOrderOfferReqBody
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationOrdersHistoryDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationStageDto
import com.welnovik.data.dataSource.remote.recommendation.model.StartRecommendationSurveyReqBody
import com.welnovik.data.dataSource.remote.recommendation.model.StartRecommendationSurveyResponseDto
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyAnswerBody
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyAnswerDto
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyRequestBody
import com.welnovik.data.dataSource.remote.recommendation.model.SubmitSurveyResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method returns the body type, not a Response wrapper, so Retrofit throws on a non-2xx
 * status and callers must catch failures.
 */
interface RecommendationApi {

    @POST("recommendation/api/v1/start-recommendation/")
    suspend fun startRecommendation(): RecommendationStageDto

    /**
     * A leading slash makes Retrofit resolve the path from the host root instead of appending it
     * to the base URL's path. The same applies to every slash-prefixed path below.
     */
    @POST("/recommendation/api/v1/submit-recommendation/")
    suspend fun submitRecommendation(@Body requestBody: RecommendationStageDto): RecommendationStageDto

    /**
     * Uses the same start-survey path as startSurvey. This variant sends a body, while startSurvey
     * puts onb_uuid in the path and returns a different DTO.
     */
    @POST("recommendation/api/v1/start-survey/")
    suspend fun startRecommendationSurvey(@Body requestBody: StartRecommendationSurveyReqBody): StartRecommendationSurveyResponseDto

    @POST("recommendation/api/v1/submit-survey/")
    suspend fun submitSurvey(@Body requestBody: SubmitSurveyRequestBody): SubmitSurveyResponseDto

    /**
     * Returns the same type as submitSurveyAnswer, so the first response and each answer response
     * can share one handling path.
     */
    @POST("recommendation/api/v1/start-survey/{onb_uuid}/")
    suspend fun startSurvey(@Path("onb_uuid") onbUuid: String): SubmitSurveyAnswerDto

    @POST("recommendation/api/v1/submit-answer/")
    suspend fun submitSurveyAnswer(@Body body: SubmitSurveyAnswerBody): SubmitSurveyAnswerDto

    @GET("recommendation/api/v1/last-recommendation/")
    suspend fun getLastRecommendation(): RecommendationDto

    /**
     * Shares its name with the GET overload below. Kotlin chooses between them by argument type: a
     * request body here, an order id string there.
     */
    @POST("/recommendation/api/v1/orders/")
    suspend fun getRecommendationOrderOffer(@Body requestBody: RecommendationOrderOfferReqBody): RecommendationOrderOfferDto

    @GET("/recommendation/api/v1/orders/{order_id}/")
    suspend fun getRecommendationOrderOffer(@Path("order_id") orderId: String): RecommendationOfferDto

    /**
     * Uses the same orders path template as the GET by order id. Only the HTTP method and the
     * meaning of the path segment differ.
     */
    @POST("/recommendation/api/v1/orders/{portfolio_id}/")
    suspend fun investOnRecommendation(@Path("portfolio_id") portfolioId: String): InvestOnRecommendationDto

    /**
     * Retrofit leaves the type parameter out of the query string when it is null, while page and
     * size are always sent.
     */
    @GET("/recommendation/api/v1/orders/")
    suspend fun getRecommendationsHistory(
        @Query("type") type: String?,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): RecommendationOrdersHistoryDto

    /**
     * Takes the same onb_uuid path segment as startSurvey.
     */
    @POST("recommendation/api/v1/last-complete-survey/{onb_uuid}/")
    suspend fun fetchLastCompletedSurvey(@Path("onb_uuid") onbUuid: String): LastCompletedSurveyDto
}
