/*
 * Holds one page of fund turnover: transactions read from the data key, plus page number, size and
 * totals, which asUiModel copies as they are.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundTurnoverUiModel
import com.squareup.moshi.Json

data class FundTurnoverDto(
    @Json(name = "data") val transactions: List<FundTurnoverItemDto>,
    @Json(name = "page_number") val pageNumber: Int,
    @Json(name = "page_size") val pageSize: Int,
    @Json(name = "total_page_count") val totalPageCount: Int,
    @Json(name = "total_item_count") val totalItemCount: Int
) : Dto {
    /**
     * Items keep their order, and an empty data array gives an empty list.
     */
    override fun asUiModel() = FundTurnoverUiModel(
        transactions = transactions.map { it.asUiModel() },
        pageNumber = pageNumber,
        pageSize = pageSize,
        totalPageCount = totalPageCount,
        totalItemCount = totalItemCount
    )
}
