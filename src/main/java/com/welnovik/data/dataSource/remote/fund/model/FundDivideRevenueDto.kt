/*
 * Maps a revenue split response, with total, paid and reinvested parts, from JSON keys onto a
 * domain model field by field.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundDivideRevenueUiModel
import com.squareup.moshi.Json

/**
 * Only the paid and reinvested dates are nullable, so a missing date passes through as null.
 */
data class FundDivideRevenueDto(
    @Json(name = "total_amount") val totalAmount: Int,
    @Json(name = "total_date") val totalDate: String,
    @Json(name = "paid_amount") val paidAmount: Int,
    @Json(name = "paid_date") val paidDate: String?,
    @Json(name = "reinvested_amount") val reinvestedAmount: Int,
    @Json(name = "reinvested_date") val reinvestedDate: String?
) : Dto {
    override fun asUiModel() = FundDivideRevenueUiModel(
        totalAmount = totalAmount,
        totalDate = totalDate,
        paidAmount = paidAmount,
        paidDate = paidDate,
        reinvestedAmount = reinvestedAmount,
        reinvestedDate = reinvestedDate
    )
}
