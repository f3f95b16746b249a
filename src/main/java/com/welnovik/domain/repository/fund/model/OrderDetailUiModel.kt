/*
 * Describes one fund order for display, with its fund summary, transactions, unit counts and
 * prices, and nullable fields for values an order may lack. A companion factory builds a filled-in
 * sample order for previews, so callers only choose the status, order type and fund.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class OrderDetailUiModel(
    val amount: Long?,
    val description: String?,
    val fund: FundSmallInfoUiModel,
    val id: String,
    val status: String,
    val transactions: List<TransactionUiModel>,
    val bankAccountId: String?,
    val filledUnitCount: Int?,
    val createdAt: String,
    val dsCode: String,
    val issueDate: String?,
    val orderType: String,
    val trackingCode: String?,
    val unitCount: Int?,
    val unitPrice: Double?,
    val updatedAt: String?,
    val isCancellable: Boolean?

) : UiModel {
    companion object {
        /**
         * Status, order type and fund come from the caller, and every other field is a fixed
         * sample value, so previews for different statuses differ only in those three.
         */
        fun createPreviewModel(
            status: String, orderType: String, fund: FundSmallInfoUiModel
        ): OrderDetailUiModel {
            return OrderDetailUiModel(
                amount = 5010000L,
                description = "تست",
                fund = fund,
                id = "0",
                status = status,
                transactions = listOf(
                    TransactionUiModel.PREVIEW,
                    TransactionUiModel.PREVIEW,
                    TransactionUiModel.PREVIEW,
                ),
                bankAccountId = "10101010101010",
                filledUnitCount = 10,
                createdAt = "1/2/3",
                dsCode = "",
                issueDate = "1/2/3",
                orderType = orderType,
                trackingCode = "123456",
                unitCount = 89,
                unitPrice = 55930.0,
                updatedAt = "1/2/3",
                isCancellable = true
            )
        }
    }
}
