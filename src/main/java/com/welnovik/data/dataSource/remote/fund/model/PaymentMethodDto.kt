/*
 * Describes one payment option, with a generated Moshi adapter and snake_case key mapping, and
 * converts it field by field into the domain model.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodDto(
    @Json(name = "landing_url") val landingUrl: String,
    @Json(name = "payment_method_type") val paymentMethodType: String,
    @Json(name = "psp_icon") val pspIcon: String,
    @Json(name = "psp_name") val pspName: String,
    val terminal: String
) : Dto {
    /**
     * Arguments are passed by position, and four of the five are Strings, so reordering either
     * constructor would silently swap values.
     */
    override fun asUiModel() =
        PaymentMethodUiModel(landingUrl, paymentMethodType, pspIcon, pspName, terminal)
}
