/*
 * Outgoing payload that pairs a ds_code with an amount.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.squareup.moshi.Json

data class PaymentRequestBody(
    @Json(name = "ds_code") val dsCode: String,
    val amount: Long
)
