package com.welnovik.mobile_ui.app

import androidx.compose.material3.SnackbarHostState

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.SnackbarVisualsWithType

internal suspend fun showSnackbarMessage(
    snackBarHostState: SnackbarHostState,
    message: String,
    snackInfo: SnackbarMessage
) {
    // Suspends until this snackbar is dismissed; only the type is taken from snackInfo.
    snackBarHostState.showSnackbar(
        visuals = SnackbarVisualsWithType(
            msg = message,
            typ = snackInfo.type
        )
    )
}
