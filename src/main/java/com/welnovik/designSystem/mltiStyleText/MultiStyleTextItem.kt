package com.welnovik.designSystem.mltiStyleText

import androidx.compose.ui.text.TextStyle

/**
 * MultiStyleText uses only color, size, weight, family and background from textStyle, which is
 * style unless given.
 */
data class MultiStyleTextItem(
    val text: String,
    val style: TextStyle = TextStyle.Default,
    val textStyle: TextStyle = style,
)
