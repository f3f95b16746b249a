/*
 * Request body that sends the recommendation manager id under its snake_case JSON key.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.squareup.moshi.Json

data class RecommendationOrderOfferReqBody(
    @param:Json(name = "recommendation_manager_id")  val recommendationManagerId: String?,
)
