/*
 * Decodes sum_amount into amount, falling back to the default 0 when the key is absent.
 */
package com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BnplSettlementAmountResultDto(
    @Json(name = "sum_amount")
    val amount: Long = 0L,
)
