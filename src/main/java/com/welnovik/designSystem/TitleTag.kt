/*
 * Bundles a tag's text with its text colour, background colour and text style.
 */
package com.welnovik.designSystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class TitleTag(
    val text: String,
    val textColor: Color,
    val backgroundColor: Color,
    val textStyle: TextStyle
)
