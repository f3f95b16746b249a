/*
 * Pairs a success flag with a single, non-null string result.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class VerifyUpdateSejamUiModel(
    val isSuccess: Boolean,
    val result: String,
) : UiModel
