/*
 * Holds the nullable fields of a payment result, maps snake_case JSON keys such as receipt_amount
 * onto properties, and copies every value into the domain payment model.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.PaymentDataUiModel
import com.squareup.moshi.Json

data class PaymentDataDto(
    val mobile: String?,
    val token: String?,
    val rrn: String?,
    val terminal: String?,
    @Json(name = "receipt_account") val receiptAccount: String?,
    @Json(name = "receipt_amount") val receiptAmount: Long?,
    @Json(name = "receipt_date") val receiptDate: String?,
    @Json(name = "receipt_file") val receiptFile: String?,
    @Json(name = "receipt_number") val receiptNumber: String?,
    @Json(name = "secure_pan") val securePan: String?
) : Dto {
    /**
     * Arguments are passed by position, so their order must match PaymentDataUiModel's
     * constructor; null values pass through as they are.
     */
    override fun asUiModel() = PaymentDataUiModel(
        mobile,
        token,
        rrn,
        terminal,
        receiptAccount,
        receiptAmount,
        receiptDate,
        receiptFile,
        receiptNumber,
        securePan
    )
}
