/*
 * Carries the value of the national_code key from the onboarding service and passes it unchanged
 * into NationalCodeUiModel.
 */
package com.welnovik.data.dataSource.remote.profile.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.profile.model.NationalCodeUiModel
import com.squareup.moshi.Json

data class NationalCodeDto(
    @Json(name = "national_code")
    val nationalCode: String
) : Dto {
    override fun asUiModel(): NationalCodeUiModel {
        return NationalCodeUiModel(
            nationalCode = nationalCode
        )
    }
}
