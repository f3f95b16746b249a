package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoDto(
    @Json(name = "icon") val icon: String?,
    @Json(name = "key") val key: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "value") val value: String?,
):Dto {
    /**
     * Missing strings become empty, but id uses toString, so a null key gives the text "null".
     * isInternetPayment is always false for these entries.
     */
    override fun asUiModel(): PaymentMethodUiModel {
        return PaymentMethodUiModel(
            value = value.orEmpty(),
            type = type.orEmpty(),
            iconId = icon.orEmpty(),
            label = label.orEmpty(),
            id = key.toString(),
            isInternetPayment = false
        )
    }
}
