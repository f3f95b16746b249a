/*
 * Carries one fund order's fields for display as a UiModel, with a fixed sample instance kept in
 * its companion.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

/**
 * Timestamps are kept as unparsed strings, and amount, fund, unitCount and several other fields
 * may be null, so readers must handle their absence.
 */
data class OrderItemUiModel(
    val id: String,
    val amount: Long?,
    val status: String,
    val fund: FundSmallInfoUiModel?,
    val bankAccountId: String?,
    val createdAt: String,
    val dsCode: String,
    val issueDate: String?,
    val orderType: String,
    val trackingCode: String?,
    val unitCount: Int?,
    val updatedAt: String?,
    val serviceType: String?,
) : UiModel {
    companion object {
        /**
         * Sample order with amount set but unitCount and bankAccountId left null.
         */
        val PREVIEW = OrderItemUiModel(
            id = "28478",
            amount = 100000,
            status = "SUCCESS",
            fund = FundSmallInfoUiModel("ساحل", "NON_ETF"),
            bankAccountId = null,
            createdAt = "2024-06-18T11:56:03.117798",
            dsCode = "12180",
            issueDate = "2024-06-18T12:03:59.744480",
            orderType = "BUY",
            trackingCode = "78973",
            unitCount = null,
            updatedAt = "2024-06-18T12:03:59.747667",
            serviceType = "BANK",
        )
    }
}
