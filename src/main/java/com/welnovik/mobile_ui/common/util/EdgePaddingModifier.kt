/*
 * Pads only the outer edges of a sequence: start padding on the first item, end padding on the
 * last, and none elsewhere.
 */
package com.welnovik.mobile_ui.common.util

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.edgePaddingForIndex(
    index: Int,
    lastIndex: Int,
    start: Dp = 16.dp,
    end: Dp = start,
): Modifier {
    val startPadding = if (index == 0) start else 0.dp
    // A single item, where index 0 equals lastIndex, gets both.
    val endPadding = if (index == lastIndex) end else 0.dp
    return this.then(Modifier.padding(
            start = startPadding,
            top = 0.dp,
            end = endPadding,
            bottom = 0.dp,
        ))
}
