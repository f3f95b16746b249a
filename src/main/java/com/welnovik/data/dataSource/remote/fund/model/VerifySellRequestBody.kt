package com.welnovik.data.dataSource.remote.fund.model

import com.squareup.moshi.Json

/**
 * Request body to verify a sell order.
 *
 * @property orderId Unique identifier of the order to be verified.
 * Maps to "order_uuid".
 * @property otp One-time password required to verify the sell.
 */
data class VerifySellRequestBody(
    /** Unique order identifier. Maps to 'order_uuid'. */
    @Json(name = "order_uuid")
    val orderId: String,

    /** OTP code used to verify the sell. Maps to 'otp'. */
    val otp: String
)
