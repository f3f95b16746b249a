/*
 * Holds a composable lambda that renders one installment month header with fixed values.
 */
package com.welnovik.mobile_ui.bnpl.installment.component

import androidx.compose.runtime.Composable

/**
 * Amount and month title are hard-coded, so every call renders the same header.
 */
internal val installmentMonthRowHeaderItemLambda: @Composable () -> Unit = {
    InstallmentMonthRowHeaderItem(
        totalAmount = 4200000L,
        monthTitle = "\u0645\u0647\u0631"
    )
}
