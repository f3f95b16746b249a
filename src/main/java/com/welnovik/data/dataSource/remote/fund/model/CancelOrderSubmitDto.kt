/*
 * Holds the server's reply to submitting an order cancellation, read by Moshi from snake_case
 * keys, and copies it into the matching UI model.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.CancelOrderSubmitUiModel
import com.squareup.moshi.Json

data class CancelOrderSubmitDto(
    val status: String,
    val receiver: String,
    @Json(name = "expire_timestamp")
    val expireTimestamp: String,
    @Json(name = "expire_seconds")
    val expireSeconds: Int,
    @Json(name = "order_uuid")
    val orderUuid: String?
) : Dto {
    /**
     * Arguments are passed by position, and orderUuid may stay null.
     */
    override fun asUiModel() =
        CancelOrderSubmitUiModel(
            status, receiver, expireTimestamp, expireSeconds, orderUuid
        )
}
