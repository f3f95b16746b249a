/*
 * Holds a payment request's order id, receiver and status, with its expiry given both as seconds
 * and as a timestamp string.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class PaymentRequestUiModel(
    val expireSeconds: Int,
    val expireTimestamp: String,
    val orderId: String,
    val receiver: String,
    val status: String
) : UiModel
