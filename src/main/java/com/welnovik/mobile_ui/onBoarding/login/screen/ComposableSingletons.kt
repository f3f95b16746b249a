package com.welnovik.mobile_ui.onBoarding.login.screen

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * Preview content with the account section shown, not after sign-out, and no-op callbacks.
     */
    val loginScreenLambda: @Composable () -> Unit = {
        LoginScreenContent(
            showAccountSection = true,
            isLaunchedAfterSignOut = false,
            onBack = {},
            onActionClick = {},
        )
    }
}
