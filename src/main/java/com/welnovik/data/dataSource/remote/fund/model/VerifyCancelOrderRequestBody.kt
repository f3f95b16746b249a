package com.welnovik.data.dataSource.remote.fund.model

import com.squareup.moshi.Json

/**
 * Request body to verify the cancellation of an order.
 *
 * @property orderId Unique identifier of the order to be cancelled.
 * Maps to "order_uuid".
 * @property otp One-time password required to verify the cancellation.
 */
data class VerifyCancelOrderRequestBody(
    /** Unique order identifier. Maps to 'order_uuid'. */
    @Json(name = "order_uuid")
    val orderId: String,

    /** OTP code used to verify the cancelation. Maps to 'otp'. */
    val otp: String
)
