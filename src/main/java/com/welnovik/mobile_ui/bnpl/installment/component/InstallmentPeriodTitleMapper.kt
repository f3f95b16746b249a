/*
 * Maps each InstallmentPeriod to its localized tab title using string resources, so it can only be
 * called from a composable. The when is returned as a value and has no else branch, so every new
 * period needs its own branch here.
 */
package com.welnovik.mobile_ui.bnpl.installment.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welnovik.app.R
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentPeriod

@Composable
fun InstallmentPeriod.totMonthPeriodTitle(): String {
    return when (this) {
        InstallmentPeriod.CURRENT_MONTH -> stringResource(R.string.bnpl_installment_current_month_tab_title)
        InstallmentPeriod.NEXT_MONTH -> stringResource(R.string.bnpl_installment_next_months_tab_title)
    }
}
