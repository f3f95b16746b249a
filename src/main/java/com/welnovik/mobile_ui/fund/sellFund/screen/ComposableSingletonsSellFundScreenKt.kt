package com.welnovik.mobile_ui.fund.sellFund.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState

/**
 * Shows the sell screen with preview models, the calculate-together section held in Loading, and
 * every callback doing nothing.
 */
@Composable
internal fun ComposableSingletonsSellFundScreenKt() {
    // remember keeps each no-op callback the same instance across recompositions, so the screen's
    // inputs stay unchanged.
    SellFundScreen(
        userFundInfo = DataState.Success(UserInfoInFundUiModel.PREVIEW),
        fundDetail = FundDetailUiModel.PREVIEW,
        calculateTogetherLoadingStatus = DataState.Loading,
        sellFundAmountTextEntry = TextInputEntry.EMPTY,
        isValidInput = true,
        isEnableSellAllInput = true,
        scroll = rememberScrollState(0),
        onNavigateUp = remember {
            {}
        },
        onCalculateTogetherClose = remember {
            {}
        },
        onCalculateTogetherExpose = remember {
            {}
        },
        onSwitchChange = remember {
            { it: Boolean ->
            }
        },
        onAmountChange = remember {
            { it: String ->
            }
        },
        onDetailClick = remember {
            {}
        }
    )
}

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsSellFundScreenKt {
    /**
     * Draws the preview function above; being a var, it can be reassigned.
     */
    internal var `lambda$-1578236127`: @[Composable] Function0<Unit> = { ComposableSingletonsSellFundScreenKt() }
}
