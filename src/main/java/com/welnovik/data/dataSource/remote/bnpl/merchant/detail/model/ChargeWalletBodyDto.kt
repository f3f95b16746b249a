/*
 * Request body for the charge-wallet POST, sending the amount as a Long alongside merchant_id.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.squareup.moshi.Json

data class ChargeWalletBodyDto(
    @Json(name = "amount") val amount: Long,
    @Json(name = "merchant_id") val merchantId: String,
)
