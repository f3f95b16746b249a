/*
 * Keeps composable lambdas as shared values so each is created once and reused: one draws the
 * change-broker dialog content, the other renders the fund detail screen with preview data.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

import com.welnovik.mobile_ui.fund.fundDetail.viewModel.FundDetailContract

/**
 * The lambdas hold no state of their own; the scroll and sheet states are remembered inside the
 * composition where the lambda runs.
 */
internal object `ComposableSingletons$FundDetailScreenKt` {

    /**
     * Takes no arguments, so it needs nothing from the caller.
     */
    val `lambda$-1475848567`: @Composable () -> Unit = {
        ChangeBrokerDialogContent()
    }

    // Preview content: the screen with preview state and no-op callbacks
    @OptIn(ExperimentalMaterial3Api::class)
    val `lambda$717261346`: @Composable () -> Unit = {
        FundDetailScreen(
            "0",
            FundDetailContract.State.PREVIEW,
            true,
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            rememberScrollState(),
            rememberModalBottomSheetState(),
            rememberModalBottomSheetState(),
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
