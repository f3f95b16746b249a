/*
 * Describes one table row: a key label with an optional style, optional multi-style value segments
 * with a click handler, a colour, a divider flag and an isValueDigit flag.
 */
package com.welnovik.designSystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem

import kotlinx.collections.immutable.ImmutableList

/**
 * Only key is required; every other property defaults to null or false.
 */
data class TableRow(
    val key: String,
    val keyStyle: TextStyle? = null,
    val value: ImmutableList<MultiStyleTextItem>? = null,
    val onValueClicked: (() -> Unit)? = null,
    val color: Color? = null,
    val hasDivider: Boolean = false,
    val isValueDigit: Boolean = false
)
