/*
 * Describes one turnover entry with a voucher date, a description and debit and credit amounts,
 * copied one-to-one into a UI model.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundTurnoverItemUiModel
import com.squareup.moshi.Json

/**
 * Debit and credit are Doubles, so fractional amounts pass through unrounded.
 */
data class FundTurnoverItemDto(
    @Json(name = "voucherDate") val voucherDate: String,
    @Json(name = "description") val description: String,
    @Json(name = "debitor") val debitor: Double,
    @Json(name = "creditor") val creditor: Double
) : Dto {
    override fun asUiModel() = FundTurnoverItemUiModel(
        voucherDate = voucherDate,
        description = description,
        debitor = debitor,
        creditor = creditor,
    )
}
