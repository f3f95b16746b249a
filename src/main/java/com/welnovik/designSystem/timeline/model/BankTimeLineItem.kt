/*
 * Describes one bank timeline entry by key, icon id, text, messages and color; statusLabel
 * defaults to null, but actionLabel must be given.
 */
package com.welnovik.designSystem.timeline.model

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

data class BankTimeLineItem(
    val key: String,
    val iconId: Int,
    val text: String,
    val messages: ImmutableList<String>,
    val color: Color,
    val statusLabel: String? = null,
    val actionLabel: String?,
)
