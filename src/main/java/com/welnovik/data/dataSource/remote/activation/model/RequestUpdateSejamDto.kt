/*
 * Reads a success flag and a nested result from JSON. asUiModel converts the outer object and
 * hands the nested one to Result.asUiModel, so the UI model keeps both levels.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.RequestUpdateSejamUiModel
import com.squareup.moshi.Json

data class RequestUpdateSejamDto(
    @Json(name = "is_success")
    val isSuccess: Boolean,
    @Json(name = "result")
    val result: Result,
) : Dto {
    override fun asUiModel(): RequestUpdateSejamUiModel = RequestUpdateSejamUiModel(
        isSuccess = this.isSuccess,
        result = this.result.asUiModel(),
    )

    data class Result(
        @Json(name = "status")
        val status: String,
        @Json(name = "expire_timestamp")
        val expireTimestamp: String,
        @Json(name = "expire_seconds")
        val expireSeconds: Int,
    ) : Dto {
        override fun asUiModel(): RequestUpdateSejamUiModel.Result = RequestUpdateSejamUiModel.Result(
            status = this.status,
            expireTimestamp = this.expireTimestamp,
            expireSeconds = this.expireSeconds,
        )
    }
}
