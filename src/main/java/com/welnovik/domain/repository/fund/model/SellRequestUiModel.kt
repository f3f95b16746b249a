/*
 * Holds the fields of one sell request as an immutable UiModel value.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class SellRequestUiModel(
    val expireSeconds: Int,
    val expireTimestamp: String,
    val orderId: String,
    val receiver: String,
    val status: String
) : UiModel
