/*
 * Holds one turnover entry: a date, a text, and its debitor and creditor amounts.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class FundTurnoverItemUiModel(
    val voucherDate: String,
    val description: String,
    val debitor: Double,
    val creditor: Double
) : UiModel {
    companion object {
        /**
         * The deposit sample sets only debitor and the withdraw sample only creditor, each to
         * 100.0.
         */
        val PREVIEW_DEPOSIT = FundTurnoverItemUiModel(
            "1/2/3", "تست", 100.0, 0.0
        )
        val PREVIEW_WITHDRAW = FundTurnoverItemUiModel(
            "1/2/3", "تست", 0.0, 100.0
        )
    }
}
