package com.welnovik.data.dataSource.remote.fund.model

import com.squareup.moshi.Json

/**
 * Request body to verify a pending payment.
 *
 * @property orderId Unique identifier of the order to be verified.
 * Maps to "order_uuid".
 * @property otp One-time password required to verify the payment.
 */
data class VerifyPaymentRequestBody(
    /** Unique order identifier. Maps to 'order_uuid'. */
    @Json(name = "order_uuid")
    val orderId: String,

    /** OTP code used to verify the payment. Maps to 'otp'. */
    val otp: String
)
