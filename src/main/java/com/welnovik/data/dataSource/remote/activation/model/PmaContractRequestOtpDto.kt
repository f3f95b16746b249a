/*
 * Reads an OTP request outcome, made of an is_success flag and a nested result, and converts both
 * to the UI model, handing the result to its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import com.squareup.moshi.Json

data class PmaContractRequestOtpDto(
    @Json(name = "is_success")
    val isSuccess: Boolean,
    val result: PmaContractRequestOtpResultDto,
) : Dto {
    override fun asUiModel(): PmaContractRequestOtpUiModel {

        return PmaContractRequestOtpUiModel(
            isSuccess = isSuccess,
            result = result.asUiModel(),
        )
    }

}
