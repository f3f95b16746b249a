package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

/**
 * Result of submitting an order cancellation request.
 */
data class CancelOrderSubmitUiModel(
    val status : String,
    val receiver:String,
    val expireTimestamp : String,
    val expireSeconds : Int,
    val orderUuid : String?,
) : UiModel
