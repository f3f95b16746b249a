/*
 * Carries an OTP resend result: expiry in seconds, expiry timestamp and a status string.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class BankTransactionResendOtpUiModel(
    val expireSeconds: Int,
    val expireTimestamp: Double,
    val status: String,
) : UiModel
