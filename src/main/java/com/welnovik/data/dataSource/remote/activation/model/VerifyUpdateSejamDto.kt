/*
 * Response parsed by Moshi from is_success and result, then turned into a VerifyUpdateSejamUiModel
 * through the Dto interface.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.VerifyUpdateSejamUiModel
import com.squareup.moshi.Json

data class VerifyUpdateSejamDto(
    @Json(name = "is_success")
    val isSuccess: Boolean,
    @Json(name = "result")
    val result: String,
) : Dto {
    /**
     * Both fields are copied unchanged; no check or conversion happens here.
     */
    override fun asUiModel() = VerifyUpdateSejamUiModel(
        isSuccess = isSuccess,
        result = result
    )
}
