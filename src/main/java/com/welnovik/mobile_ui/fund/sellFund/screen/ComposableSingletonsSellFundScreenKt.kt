/*
 * Composes a preview of the sell screen through the function below and exposes it as a
 * reassignable composable lambda held in an object of the same name; invoking that lambda calls
 * the function.
 */
package com.welnovik.mobile_ui.fund.sellFund.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState

/**
 * Shows the sell screen with preview models, the fund settings held in Loading, and
 * every callback doing nothing.
 */
@Composable
internal fun ComposableSingletonsSellFundScreenKt() {
    // Each callback is wrapped in remember, so the same lambda instance is kept across
    // recompositions instead of a new one being passed each time; the scroll state starts at
    // offset 0.
    SellFundScreen(
        userFund = DataState.Success(UserInfoInFundUiModel.PREVIEW),
        fund = FundDetailUiModel.PREVIEW,
        fundDetailSetting = DataState.Loading,
        sellUnitInput = TextInputEntry.EMPTY,
        isRuleConfirmed = true,
        isButtonEnabled = true,
        scrollState = rememberScrollState(0),
        onBack = remember {
            {}
        },
        onNavigateToRegisterSellFundScreen = remember {
            {}
        },
        onRuleClick = remember {
            {}
        },
        onConfirmRule = remember {
            { it: Boolean ->
            }
        },
        onSellUnitTextChanged = remember {
            { it: String ->
            }
        },
        fetchUserFund = remember {
            {}
        }
    )
}

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsSellFundScreenKt {
    /**
     * Reassigning this var changes what every later reader invokes; until then it composes the
     * preview above.
     */
    internal var `lambda$-1578236127`: @Composable () -> Unit = { ComposableSingletonsSellFundScreenKt() }
}
