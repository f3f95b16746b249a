package com.welnovik.mobile_ui.onBoarding.login.screen

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * Preview content with the bio-auth button shown, not loading, and no-op callbacks.
     */
    val loginScreenLambda: @Composable () -> Unit = {
        LoginScreenContent(
            showBioAuthButton = true,
            bioAuthLoading = false,
            onLogin = {},
            onLoginViaBioAuth = {},
        )
    }
}
