/*
 * Carries whether a payment may proceed and which methods are offered, and converts the whole
 * response, nested methods included, into the domain model.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class PaymentMethodInfoDto(
    @Json(name = "allow_payment") val allowPayment: Boolean,
    @Json(name = "ds_code") val dsCode: String?,
    @Json(name = "payment_methods") val paymentMethods: List<PaymentMethodDto>,
    val amount: Long,
    val message: String,
    val uuid: String
) : Dto {
    /**
     * A missing ds_code becomes an empty string, and each nested method is converted and then
     * collected into an immutable list.
     */
    override fun asUiModel() = PaymentMethodInfoUiModel(
        allowPayment,
        dsCode ?: "",
        paymentMethods.map { it.asUiModel() }.toImmutableList(),
        amount,
        message,
        uuid
    )
}
