/*
 * Carries one transaction's values as an immutable UiModel, with a single preset instance kept in
 * its companion object.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

/**
 * Five fields are required (type, amount, status, createdAt, fundType), and the other nine are
 * nullable.
 */
data class TransactionItemUiModel(
    val type: String,
    val amount: Long,
    val status: String,
    val terminal: String?,
    val uuid: String?,
    val createdAt: String,
    val dsCode: String?,
    val fundName: String?,
    val fundType: String,
    val refNumber: String?,
    val resNum: String?,
    val traceNo: String?,
    val updatedAt: String?,
    val paymentMethod: String?,
) : UiModel {
    companion object {
        /**
         * Sets every field, the nullable ones included, so code reading this shared instance meets
         * no nulls.
         */
        val PREVIEW = TransactionItemUiModel(
            type = "CARD",
            amount = 1000L,
            status = "SUCCESS",
            terminal = "IBAN",
            uuid = "123456",
            createdAt = "1/2/3",
            dsCode = "123",
            fundName = "ساحل",
            fundType = "ETF",
            refNumber = "123456",
            resNum = "123456",
            traceNo = "123",
            updatedAt = "1/2/3",
            paymentMethod = "IPG"
        )
    }

}
