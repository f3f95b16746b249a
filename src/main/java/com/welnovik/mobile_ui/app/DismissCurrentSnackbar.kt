/*
 * Dismisses the snackbar the host is currently showing; does nothing when none is visible.
 */
package com.welnovik.mobile_ui.app

import androidx.compose.material3.SnackbarHostState

private suspend fun dismissCurrentSnackbar(snackBarHostState: SnackbarHostState) {
    snackBarHostState.currentSnackbarData?.dismiss()
}
