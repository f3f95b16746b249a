/*
 * Holds receipt amount as a Long with account, date and number strings under receipt_ prefixed
 * keys.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.squareup.moshi.Json

data class SubmitReceiptBody(
    val amount: Long,
    @Json(name = "receipt_account")
    val receiptAccount: String,
    @Json(name = "receipt_date")
    val receiptDate: String,
    @Json(name = "receipt_number")
    val receiptNumber: String,
)
