/*
 * Describes a button beside a table title, with text, an optional drawable icon sized 16 dp by
 * default, colours and a click handler.
 */
package com.welnovik.designSystem

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class TitleButton(
    val text: String,
    @DrawableRes val iconId: Int?,
    val iconSize: Dp = 16.dp,
    val color: Color,
    val bgColor: Color = Color.White,
    val onClick: (() -> Unit)? = null
)
