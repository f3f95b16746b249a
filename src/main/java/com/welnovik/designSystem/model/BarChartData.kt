/*
 * Holds one bar's value, optional label and total, colours and selection flag; selectedColor
 * defaults to color.
 */
package com.welnovik.designSystem.model

import androidx.compose.ui.graphics.Color

data class BarChartData(
    val label: String? = null,
    val data: Float,
    val totalValue: Long = 0,
    val color: Color?,
    val selectedColor : Color? = color,
    val selected: Boolean = false
)
