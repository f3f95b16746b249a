/*
 * Moshi writes this request body as JSON, sending accountNumber as identifier and type as
 * identifier_type.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.squareup.moshi.Json

data class NewPopularBankAccountBody(

    @Json(name = "identifier")
    val accountNumber: String,

    @Json(name = "identifier_type")
    val type: String,
)
