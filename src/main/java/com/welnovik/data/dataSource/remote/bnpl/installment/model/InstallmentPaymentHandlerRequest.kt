/*
 * Request body for paying installments, serialized by Moshi as an installment_ids array of the
 * given ids.
 */
package com.welnovik.data.dataSource.remote.bnpl.installment.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentPaymentHandlerRequest(
    @Json(name = "installment_ids") val installments: List<String>,
)
