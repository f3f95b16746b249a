package com.welnovik.mobile_ui.fund.divideRevenue.screen.component

import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.fund.model.FundDivideRevenueUiModel

/**
 * Being an object, it creates this lambda once; every reader shares that instance.
 */
internal object `ComposableSingletons$DivideHistoryItemKt` {
    // Preview content: a DivideHistoryItem built from the sample model
    internal val `lambda$_1947840572`: @Composable () -> Unit = {
        DivideHistoryItem(FundDivideRevenueUiModel.PREVIEW)
    }
}
