/*
 * Carries a sell request response with the same fields as the payment request response, reading
 * snake_case keys via @Json, and converts it into SellRequestUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.SellRequestUiModel
import com.squareup.moshi.Json

data class SellRequestDto(
    @Json(name = "expire_seconds")
    val expireSeconds: Int,
    @Json(name = "expire_timestamp")
    val expireTimestamp: String,
    @Json(name = "order_uuid")
    val orderId: String,
    val receiver: String,
    val status: String,
) : Dto {
    /**
     * Copies each field unchanged, keeping expireSeconds and expireTimestamp as received.
     */
    override fun asUiModel(): SellRequestUiModel {
        return SellRequestUiModel(
            expireSeconds = expireSeconds,
            expireTimestamp = expireTimestamp,
            orderId = orderId,
            receiver = receiver,
            status = status
        )
    }
}
