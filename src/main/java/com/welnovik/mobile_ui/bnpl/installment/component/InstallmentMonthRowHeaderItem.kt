/*
 * Shows one month's header row for installments by passing the month title, a calendar icon and a
 * total-amount label to the shared ItemHeader, stretched to full width.
 */
package com.welnovik.mobile_ui.bnpl.installment.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.welnovik.app.R
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.mobile_ui.bnpl.component.ItemHeader

@Composable
fun InstallmentMonthRowHeaderItem(
    modifier: Modifier = Modifier,
    totalAmount: Long,
    monthTitle: String
) {
    // The end label is the collen() total string, then the decimal totalAmount run through
    // formatNumber, then the rial string, joined by single spaces.
    ItemHeader(
        modifier = modifier.fillMaxWidth(),
        startIconRes = com.welnovik.designsystem.R.drawable.ic_calendar,
        startText = monthTitle,
        endText = stringResource(R.string.total).collen() + " " +
                totalAmount.toString().formatNumber() + " " +
                stringResource(R.string.rial),
        endIconRes = null,
    )
}

/**
 * Preview with an eleven-digit amount and a sample month title.
 */
@Composable
private fun Preview_InstallmentMonthRowHeaderItem() {
    PreviewWrapper {
        InstallmentMonthRowHeaderItem(
            totalAmount = 10000000000,
            monthTitle = "فروردین 1404"
        )
    }
}
