/*
 * Moshi writes code under the JSON name otp_code, not code.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.squareup.moshi.Json

data class BankTransactionConfirmationBody(
    @Json(name = "otp_code") val code: String
)
