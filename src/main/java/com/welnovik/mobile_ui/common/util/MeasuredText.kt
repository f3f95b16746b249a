/*
 * Helpers for lining an image up with the first line of a text. MeasuredText reports that line's
 * height in pixels after every layout. rememberImageYOffset turns such a height into the top
 * offset, in dp, that centres an image of a given size on the line.
 */
package com.welnovik.mobile_ui.common.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Text that reports the height of its first line, in pixels, each time it is laid out.
 */
@Composable
fun MeasuredText(
    annotatedString: AnnotatedString,
    onFirstLineMeasured: (Float) -> Unit,
) {
    Text(
        text = annotatedString,
        onTextLayout = { layout ->
            if (layout.lineCount > 0) {
                onFirstLineMeasured(layout.getLineBottom(0) - layout.getLineTop(0))
            }
        },
    )
}

/**
 * The receiver is a first line's height in pixels: the offset that centres an image of imageSize
 * on that line. Zero until the line is measured taller than the image.
 */
@Composable
fun Float.rememberImageYOffset(imageSize: Dp): Dp {
    val density = LocalDensity.current
    return remember(this, imageSize, density) {
        // Example: a 60px line at density 3 is 20dp, so a 12dp image gets (20 - 12) / 2 = 4dp. A
        // 24dp image would get -2dp, which is coerced to 0.
        with(density) { ((this@rememberImageYOffset.toDp() - imageSize) / 2).coerceAtLeast(0.dp) }
    }
}
