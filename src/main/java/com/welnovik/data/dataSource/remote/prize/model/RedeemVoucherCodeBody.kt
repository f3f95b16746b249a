/*
 * Moshi puts voucherCode in the JSON under voucher_code.
 */
package com.welnovik.data.dataSource.remote.prize.model

import com.squareup.moshi.Json

data class RedeemVoucherCodeBody(
    @Json(name = "voucher_code") val voucherCode: String
)
