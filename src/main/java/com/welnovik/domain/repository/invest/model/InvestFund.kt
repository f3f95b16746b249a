/*
 * Groups one fund's code, priority, optional name, icon and risk type, its return for an Interval,
 * and an immutable list of chart items.
 */
package com.welnovik.domain.repository.invest.model

import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.domain.repository.fund.model.Interval
import kotlinx.collections.immutable.ImmutableList

data class InvestFund(
    val dsCode: String,
    val priority: Int,
    val fundName: String?,
    val fundIcon: String?,
    val fundReturn: Double,
    val interval: Interval,
    val riskType: String?,
    val chartInfo: ImmutableList<FundChartItemUiModel>
)
