/*
 * Two list rows for the installment screen's current-month and next-months lists; both hand their
 * installment and check callback unchanged to InstallmentListItem, whose callback reports the new
 * checked state with the installment's id.
 */
package com.welnovik.mobile_ui.bnpl.installment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.bnpl.installment.model.Installment
import com.welnovik.mobile_ui.bnpl.installment.component.InstallmentListItem

/**
 * One installment of the current month's list.
 */
@Composable
fun CurrentMonthInstallmentsListItem(
    data: Installment,
    onCheckedChange: (Boolean, installmentId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    InstallmentListItem(
        modifier = modifier,
        item = data,
        onCheckedChange = onCheckedChange,
    )
}

/**
 * One installment of the next months' list, shown under its month header.
 */
@Composable
fun NextMonthsInstallmentsListItem(
    data: Installment,
    onCheckedChange: (Boolean, installmentId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same arguments as the current-month row, so any change to InstallmentListItem shows in both
    // lists.
    InstallmentListItem(
        modifier = modifier,
        item = data,
        onCheckedChange = onCheckedChange,
    )
}
