/*
 * Holds one composable lambda that draws BuyScreen from fixed inputs: the EMPTY contract state,
 * literal flags and a number, and fresh scroll and bottom-sheet states remembered on each
 * composition. The screen can therefore be shown with no view model behind it.
 */
package com.welnovik.mobile_ui.fund.buyFund.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import com.welnovik.mobile_ui.fund.buyFund.viewModel.BuyContract

/**
 * The object-wide opt-in covers rememberModalBottomSheetState, which is an experimental Material3
 * API. The lint rule on function naming is switched off for the whole object.
 */
@Suppress("ktlint:standard:function-naming")
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsBuyFundScreenKt {

    // Sample content for BuyScreen with no-op callbacks
    val lambda55216680: @Composable (() -> Unit) = { ->

        BuyScreen(
            BuyContract.State.EMPTY,

            { },

            true,
            false,

            rememberScrollState(),

            {},
            {},
            {},
            {},
            {},
            {},

            rememberModalBottomSheetState(),

            120,

            { _, _ -> },

            {},

            false,
            {},

            rememberScrollState(),
        )
    }
}
