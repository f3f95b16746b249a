package com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart

import androidx.compose.runtime.Composable

import com.welnovik.domain.repository.fund.model.Interval
import com.welnovik.mobile_ui.common.asset.fund.IntervalInfo

/**
 * Holds one composable lambda that is created once and reused instead of being rebuilt on every
 * call.
 */
internal object `ComposableSingletons$FundChartKt` {

    // Sample content: a monthly interval row at full value
    internal val `lambda$-940229294`: @Composable () -> Unit = {
        FundIntervalRow(IntervalInfo(Interval.MONTHLY, 100.0))
    }
}
