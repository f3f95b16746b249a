/*
 * Holds four amounts read from snake_case JSON keys and copies them unchanged into the UI model.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.squareup.moshi.Json

/**
 * Every field is nullable, and a null is carried over to the UI model as is; no defaults or range
 * checks are applied here.
 */
data class InquiryAmountDto(
    @Json(name = "min_amount")
    val minAmount: Long?,
    @Json(name = "max_amount")
    val maxAmount: Long?,
    @Json(name = "asset_amount")
    val assetAmount: Long?,
    @Json(name = "remaining_required_amount")
    val remainingRequiredAmount: Long?,
):Dto {
    override fun asUiModel(): InquiryAmountUiModel {
        return InquiryAmountUiModel(
            minAmount = minAmount,
            maxAmount = maxAmount,
            assetAmount = assetAmount,
            remainingRequiredAmount = remainingRequiredAmount
        )
    }
}
