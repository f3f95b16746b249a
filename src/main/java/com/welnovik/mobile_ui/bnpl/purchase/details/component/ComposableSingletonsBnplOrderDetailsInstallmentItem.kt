/*
 * Holds one composable lambda that draws BnplOrderDetailsInstallmentItem with fixed sample
 * arguments and 20 dp padding. The sample uses the READY_TO_BE_PAID status, so only that state's
 * look is shown.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.domain.repository.bnpl.purchase.model.InstallmentPaymentStatus

/**
 * The lambda is built once, when the object is first used, and reused after that; swap the status
 * argument to preview a different payment state.
 */
object ComposableSingletonsBnplOrderDetailsInstallmentItemKt {
    // Sample installment item with fixed demo data
    internal val previewContent: @Composable () -> Unit = {
        BnplOrderDetailsInstallmentItem(
            Modifier.padding(20.dp),
            1,
            InstallmentPaymentStatus.READY_TO_BE_PAID,
            5508706L,
            3,
            "شهریور"
        )
    }
}
