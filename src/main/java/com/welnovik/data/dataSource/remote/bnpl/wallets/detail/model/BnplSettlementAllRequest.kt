/*
 * Request body for settling installments, which Moshi serializes with walletId under the key
 * wallet_id.
 */
package com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BnplSettlementAllRequest(
    @Json(name = "wallet_id")
    val walletId: String?,
)
