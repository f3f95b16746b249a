/*
 * Pairs a success flag with the detailed result of an OTP request.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class PmaContractRequestOtpUiModel(
    val isSuccess: Boolean,
    val result: PmaContractRequestOtpResultUiModel
) : UiModel
