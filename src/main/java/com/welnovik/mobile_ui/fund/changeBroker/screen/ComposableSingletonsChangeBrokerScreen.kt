package com.welnovik.mobile_ui.fund.changeBroker.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty

object `ComposableSingletons$ChangeBrokerScreenKt` {
    /**
     * Renders ChangeBrokerScreen with fixed sample data: request and fund detail both in Success,
     * a request in process, and every callback a no-op.
     */
    internal val `lambda$2067921327`: @Composable () -> Unit = {
        ChangeBrokerScreen(
            changeBrokerRequest = DataStateEmpty.Success(Unit),
            fund = DataState.Success(data = FundDetailUiModel.PREVIEW),
            hasInProcessRequest = true,
            scrollState = rememberScrollState(),
            onBack = {},
            onChangeBrokerRequestClick = {}
        )
    }
}
