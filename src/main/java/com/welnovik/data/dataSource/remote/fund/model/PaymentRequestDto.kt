/*
 * Carries a payment request response read with Moshi, whose @Json names map snake_case keys like
 * order_uuid onto camelCase properties, and turns it into the domain PaymentRequestUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.PaymentRequestUiModel
import com.squareup.moshi.Json

data class PaymentRequestDto(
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
     * Copies each field unchanged; expireTimestamp stays a string.
     */
    override fun asUiModel(): PaymentRequestUiModel {
        return PaymentRequestUiModel(
            expireSeconds = expireSeconds,
            expireTimestamp = expireTimestamp,
            orderId = orderId,
            receiver = receiver,
            status = status
        )
    }
}
