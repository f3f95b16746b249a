/*
 * Holds one order item for display, with every field but value nullable, so callers must handle
 * missing data.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class OrderItemUiModel(
    val color: String?,
    val dsCode: String?,
    val iconUrl:String?,
    val orderId:String?,
    val productName:String?,
    val serviceTrackingCode:String?,
    val sharePercentage:Double?,
    val status:String?,
    val submittedAt:String?,
    val trackingCode:String?,
    val value:Long
        ): UiModel
