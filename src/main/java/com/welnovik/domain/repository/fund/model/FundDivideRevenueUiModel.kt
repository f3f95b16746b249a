/*
 * Holds a total amount and date split into paid and reinvested parts, whose dates may be null.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class FundDivideRevenueUiModel(
    val totalAmount: Int,
    val totalDate: String,
    val paidAmount: Int,
    val paidDate: String?,
    val reinvestedAmount: Int,
    val reinvestedDate: String?
) : UiModel {
    companion object {
        /**
         * Sample values, in which the total of 12000 is the sum of 10000 and 2000.
         */
        val PREVIEW = FundDivideRevenueUiModel(
            12000, "1/2/3", 10000, "1/2/3", 2000, "1/2/3"
        )
    }
}
