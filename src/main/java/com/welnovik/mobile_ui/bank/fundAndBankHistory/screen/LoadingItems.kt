/*
 * Two placeholder rows for a paged history list: one for a refresh or first load, one for the next
 * page.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.WelnovikLoading
import com.welnovik.mobile_ui.common.component.LoadingItem

/**
 * List row shown while the first page loads or the list refreshes.
 */
@Composable
internal fun RefreshLoadingItem() {
    // LoadingItem keeps its own default size, since no modifier is passed.
    LoadingItem()
}

/**
 * List row shown while the next page loads: full width, 8dp above and below.
 */
@Composable
internal fun AppendLoadingItem() {
    // Uses WelnovikLoading instead, so an appended page shows a different indicator from a
    // refresh.
    WelnovikLoading(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    )
}
