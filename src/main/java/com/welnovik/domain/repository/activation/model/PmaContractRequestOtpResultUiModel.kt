/*
 * The result of an OTP request: seconds until expiry, an expiry timestamp stored as a Double, and
 * a status string.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class PmaContractRequestOtpResultUiModel(
    val expireSeconds: Int,
    val expireTimestamp: Double,
    val status: String
) : UiModel
