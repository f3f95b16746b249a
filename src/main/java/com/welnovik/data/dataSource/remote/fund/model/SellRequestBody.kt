/*
 * Carries count, bankAccountId and dsCode; @Json names their keys bank_account_id and ds_code.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.squareup.moshi.Json

data class SellRequestBody(
    @Json(name = "bank_account_id")
    val bankAccountId: String,
    val count: Int,
    @Json(name = "ds_code")
    val dsCode: String,
)
