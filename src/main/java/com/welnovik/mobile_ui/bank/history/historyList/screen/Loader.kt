/*
 * One loading row for the transaction history list, sized through its caller's modifier.
 */
package com.welnovik.mobile_ui.bank.history.historyList.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.WelnovikLoading

/**
 * Loading row of the transaction list: full width, 8dp above and below.
 */
@Composable
internal fun Loader(modifier: Modifier) {
    // The caller's modifier comes first, so a size or padding it sets applies outside the full
    // width and vertical padding added here.
    WelnovikLoading(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    )
}
