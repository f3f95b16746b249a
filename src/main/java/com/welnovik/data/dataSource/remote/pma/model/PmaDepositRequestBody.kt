/*
 * JSON body with prx and a Long amount, encoded by a generated Moshi adapter.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaDepositRequestBody(
    val prx: String,
    val amount: Long,
)
