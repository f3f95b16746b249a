/*
 * Wraps the charts array of chart points; unlike the item DTOs, it has no asUiModel mapping.
 */
package com.welnovik.data.dataSource.remote.fund.model

data class FundChartItemListDto(
    val charts: List<FundChartItemDto>
)
