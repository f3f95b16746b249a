/*
 * Maps one transaction entry from snake_case JSON keys to Kotlin properties and turns it into a
 * TransactionUiModel. Keys that already match a property name, such as amount or status, need no
 * @Json annotation.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.TransactionUiModel
import com.squareup.moshi.Json

/**
 * status, type, dsCode and fundType are non-nullable, so Moshi's Kotlin adapter rejects a payload
 * where they are null or absent; the other fields may be null.
 */
data class TransactionDto(
    val amount: Long?,
    val description: String?,
    val status: String,
    val terminal: String?,
    val type: String,
    @Json(name = "destination_account") val destinationAccount: String?,
    @Json(name = "ds_code") val dsCode: String,
    @Json(name = "execute_date") val executeDate: String?,
    @Json(name = "fund_type") val fundType: String,
    @Json(name = "payment_data") val paymentData: PaymentDataDto?,
    @Json(name = "payment_method") val paymentMethod: String?,
    @Json(name = "receipt_url") val receiptUrl: String?,
    @Json(name = "ref_number") val refNumber: String?,
    @Json(name = "res_num") val resNum: String?,
    @Json(name = "trace_no") val traceNo: String?
) : Dto {
    /**
     * Copies values by name with no conversion or defaults, so nullable inputs stay nullable in
     * the UI model.
     */
    override fun asUiModel(): TransactionUiModel = TransactionUiModel(
        amount = amount,
        description = description,
        status = status,
        terminal = terminal,
        type = type,
        destinationAccount = destinationAccount,
        dsCode = dsCode,
        executeDate = executeDate,
        fundType = fundType,
        paymentMethod = paymentMethod,
        receiptUrl = receiptUrl,
        refNumber = refNumber,
        resNum = resNum,
        traceNo = traceNo,
    )
}
