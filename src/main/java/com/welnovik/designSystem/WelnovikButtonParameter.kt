/*
 * Bundles what one button needs: label, enabled and loading flags, background and text colours,
 * type and size; textColor defaults to White.
 */
package com.welnovik.designSystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White

data class WelnovikButtonParameter(
    val text: String,
    val enabled: Boolean,
    val isLoading: Boolean,
    val color: Color,
    val textColor:Color = White,
    val type: WelnovikButtonType,
    val size: WelnovikButtonSize
)
