/*
 * Draws an 8 dp section separator in Gray_9, leaving its width and placement to the caller's
 * modifier.
 */
package com.welnovik.designSystem

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.Gray_9

@Composable
fun WelnovikSectionDivider(
    modifier: Modifier = Modifier,
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = 8.dp,
        color = Gray_9
    )
}
