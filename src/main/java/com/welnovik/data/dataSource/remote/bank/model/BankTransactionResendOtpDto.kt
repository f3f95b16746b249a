/*
 * Carries the reply to a resend request: a lifetime in seconds, an expiry timestamp and a status
 * string. Moshi maps the snake_case JSON keys onto camelCase properties.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.BankTransactionResendOtpUiModel
import com.squareup.moshi.Json

data class BankTransactionResendOtpDto(
    @Json(name = "expire_seconds")
    val expireSeconds: Int,
    @Json(name = "expire_timestamp")
    val expireTimestamp: Double,
    val status: String
): Dto {
    /**
     * Passes all three values through unchanged and in order, and expireTimestamp stays a Double.
     */
    override fun asUiModel(): BankTransactionResendOtpUiModel {
        return BankTransactionResendOtpUiModel(
            expireSeconds,
            expireTimestamp,
            status
        )
    }
}
