/*
 * A fixed-size placeholder for the wallet list while its cards load.
 */
package com.welnovik.mobile_ui.bnpl.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.mobile_ui.common.component.LoadingItem

/**
 * The loading animation in a full-width box of fixed height, for use as a list item.
 */
@Composable
internal fun LoadingBox(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a height it sets wins over the 200dp here.
    LoadingItem(modifier = modifier.fillMaxWidth().height(200.dp))
}
