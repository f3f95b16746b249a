/*
 * Holds one transaction's details as an immutable UiModel, with a fixed sample instance for
 * previews. Most fields are nullable, so consumers must handle missing values; only status, type,
 * dsCode and fundType are non-null.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class TransactionUiModel(
    val amount: Long?,
    val description: String?,
    val status: String,
    val terminal: String?,
    val type: String,
    val destinationAccount: String?,
    val dsCode: String,
    val executeDate: String?,
    val fundType: String,
    val paymentMethod: String?,
    val receiptUrl: String?,
    val refNumber: String?,
    val resNum: String?,
    val traceNo: String?,
) : UiModel {
    companion object {
        /**
         * Sample value with placeholder strings; dsCode and receiptUrl are empty, so anything
         * rendering it must cope with blank text.
         */
        val PREVIEW = TransactionUiModel(
            amount = 1000,
            description = "تست",
            status = "DONE",
            terminal = "IPG",
            type = "IPG",
            destinationAccount = "10101010101010",
            dsCode = "",
            executeDate = "1/2/3",
            fundType = "ETF",
            paymentMethod = "RECEIPT",
            receiptUrl = "",
            refNumber = "12345",
            resNum = "12345",
            traceNo = "123456789",
        )
    }
}
