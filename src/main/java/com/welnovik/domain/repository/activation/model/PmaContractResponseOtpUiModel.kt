/*
 * An optional error flag and an optional message for an OTP response.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class PmaContractResponseOtpUiModel(
    val hasError: Boolean?,
    val message: String?
) : UiModel
