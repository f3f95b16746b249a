/*
 * Shows a string with Material 3 Text in the caller's style, always forcing left-to-right
 * direction so date characters keep their order.
 */
package com.welnovik

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection

@Composable
fun DateText(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    Text(
        text = text, modifier = modifier, style = style.copy(textDirection = TextDirection.Ltr)
    )
}
