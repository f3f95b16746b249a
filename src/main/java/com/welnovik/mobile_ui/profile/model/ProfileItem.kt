/*
 * Describes one clickable profile row: icon, title, an optional description with its style and
 * modifier, colors, a click callback and an optional composable for custom action content.
 */
package com.welnovik.mobile_ui.profile.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Optional fields default to null, except descriptionModifier, which defaults to the empty
 * Modifier.
 */
data class ProfileItem(
    val icon: Int,
    val iconColor: Color? = null,
    val title: Int,
    val description: Int? = null,
    val descriptionStyle: TextStyle? = null,
    val descriptionModifier: Modifier = Modifier,
    val onClick: () -> Unit,
    val color: Color? = null,
    val customActionContent: (@Composable (() -> Unit))? = null,
)
