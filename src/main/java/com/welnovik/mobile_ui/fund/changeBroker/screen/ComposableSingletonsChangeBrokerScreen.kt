package com.welnovik.mobile_ui.fund.changeBroker.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty

object `ComposableSingletons$ChangeBrokerScreenKt` {
    /**
     * Renders ChangeBrokerScreen with fixed sample data: warning and fund detail both in Success,
     * the change-broker option shown, and every callback a no-op.
     */
    internal val `lambda$2067921327`: @Composable () -> Unit = {
        ChangeBrokerScreen(
            warning = DataStateEmpty.Success(Unit),
            fundDetail = DataState.Success(data = FundDetailUiModel.PREVIEW),
            showChangeBrokerOption = true,
            scrollState = rememberScrollState(),
            onBackClick = {},
            onRequest = {}
        )
    }
}
