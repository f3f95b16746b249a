/*
 * Holds a JSON response with an expiry in seconds, an expiry timestamp and a status, and asUiModel
 * copies all three unchanged into the matching UI model.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpResultUiModel
import com.squareup.moshi.Json

data class PmaContractRequestOtpResultDto(
    @Json(name = "expire_seconds")
    val expireSeconds: Int,
    @Json(name = "expire_timestamp")
    val expireTimestamp: Double,
    val status: String,
) : Dto {
    override fun asUiModel(): PmaContractRequestOtpResultUiModel =
        PmaContractRequestOtpResultUiModel(
            expireSeconds = this.expireSeconds,
            expireTimestamp = this.expireTimestamp,
            status = this.status,
        )
}
