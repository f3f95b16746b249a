/*
 * Maps each fund Interval value to its display text from string resources; it calls
 * stringResource, so it can only run inside a composable.
 */
package com.welnovik.mobile_ui.invest.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R
import com.welnovik.domain.repository.fund.model.Interval

@Composable
fun Interval.localizedName(): String {
    // The when has no else branch, so adding a case to Interval stops this from compiling until a
    // string is mapped for it here.
    return when (this) {
        Interval.DAILY -> stringResource(R.string.invest_funds_interval_daily)
        Interval.MONTHLY -> stringResource(R.string.invest_funds_interval_monthly)
        Interval.QUARTERLY -> stringResource(R.string.invest_funds_interval_quarterly)
        Interval.SEMI_ANNUAL -> stringResource(R.string.invest_funds_interval_semi_annual)
        Interval.YEARLY -> stringResource(R.string.invest_funds_interval_yearly)
    }
}
