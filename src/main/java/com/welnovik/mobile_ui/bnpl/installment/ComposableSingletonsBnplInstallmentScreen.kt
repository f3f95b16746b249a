/*
 * Keeps one shared composable lambda that draws the installment screen from fixed sample values
 * instead of loaded data. Because it is a field of an object, it is created once and reused on
 * every call.
 */
package com.welnovik.mobile_ui.bnpl.installment

import androidx.compose.runtime.Composable
import com.welnovik.app.R
import com.welnovik.domain.repository.bnpl.common.model.HintType
import com.welnovik.domain.repository.bnpl.installment.model.BnplInstallmentResponse
import com.welnovik.domain.repository.bnpl.installment.model.HintSettings
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentPeriod
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

object ComposableSingletonsBnplInstallmentScreen {

    /**
     * A Success state with an empty list gives the screen loaded data that has no items. Min and
     * max amounts are both zero, and every callback is a no-op, so interactions change nothing.
     */
    internal val `lambda$126234530`: @Composable () -> Unit = {

        // Preview content: installment screen with an empty installment list
        BnplInstallmentScreen(
            period = InstallmentPeriod.CURRENT_MONTH,
            state = DataState.Success(
                data = BnplInstallmentResponse(
                    items = persistentListOf()
                )
            ),
            settings = HintSettings(
                hintId = R.string.bnpl_installment_due_date_info,
                dateLabel = "۳۱ شهریور ۱۴۰۴",
                type = HintType.INFO
            ),
            minAmount = 0L,
            maxAmount = 0L,
            isEnabled = true,
            onRetry = {},
            onPeriodSelected = {},
            onSelect = { _, _ -> },
            onPayNow = {},
            onViewTransactions = {},
            onDisplayMessage = {}
        )
    }
}
