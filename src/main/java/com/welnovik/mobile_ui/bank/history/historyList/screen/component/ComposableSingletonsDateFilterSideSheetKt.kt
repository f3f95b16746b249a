/*
 * Shows DateFilterSideSheet in a design-time preview with no-op callbacks and empty from and to
 * dates.
 */
package com.welnovik.mobile_ui.bank.history.historyList.screen.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection

@Preview
@Composable
private fun DateFilterSideSheetPreview() {
    // Forces a right-to-left layout and a surface-coloured background so the preview looks as it
    // would in a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Surface(color = MaterialTheme.colorScheme.surface) {
            DateFilterSideSheet(
                closeSideSheet = {},
                openBottomSheet = {},
                fromDate = "",
                toDate = ""
            )
        }
    }
}
