/*
 * Moshi model for one payment method returned by the charge-wallet call, mapped to the domain
 * type.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.welnovik.domain.repository.bnpl.merchant.detail.model.BnplPaymentMethod
import com.welnovik.domain.repository.bnpl.merchant.detail.model.BnplPaymentMethodType
import com.squareup.moshi.Json

data class BnplPaymentMethodDto(
    @Json(name = "payment_method_type") val paymentMethodType: String,
    @Json(name = "landing_url") val landingUrl: String?,
    @Json(name = "terminal") val terminal: String?,
    @Json(name = "logo") val logo: String?,
) {
    /**
     * valueOf needs the server string to equal an enum constant's name exactly, including case.
     * Any other string throws IllegalArgumentException instead of mapping.
     */
    fun toDomainModel() = BnplPaymentMethod(
        paymentMethodType = BnplPaymentMethodType.valueOf(paymentMethodType),
        landingUrl = landingUrl,
        terminal = terminal,
        logo = logo,
    )
}
