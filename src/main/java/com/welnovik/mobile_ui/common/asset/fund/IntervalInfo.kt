/*
 * Pairs a chart interval with its revenue, which may be null.
 */
package com.welnovik.mobile_ui.common.asset.fund

import com.welnovik.domain.repository.fund.model.Interval

data class IntervalInfo(
    val interval: Interval,
    val revenue: Double?
)
