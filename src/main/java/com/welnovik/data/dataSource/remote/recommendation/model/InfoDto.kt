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
     * Missing strings become empty: value is the landing URL, type the payment method type, icon
     * and label the PSP's icon and name, and key the terminal.
     */
    override fun asUiModel(): PaymentMethodUiModel {
        return PaymentMethodUiModel(
            landingUrl = value.orEmpty(),
            paymentMethodType = type.orEmpty(),
            pspIcon = icon.orEmpty(),
            pspName = label.orEmpty(),
            terminal = key.orEmpty(),
        )
    }
}
