/*
 * Pairs a success flag with a result giving a status and an expiry, both as timestamp text and
 * seconds.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class RequestUpdateSejamUiModel(
    val isSuccess: Boolean,
    val result: Result,
) : UiModel {
    data class Result(
        val status: String,
        val expireTimestamp: String,
        val expireSeconds: Int,
    ) : UiModel
}
