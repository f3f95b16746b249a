/*
 * Two rounded-card wrappers, both with 8 dp corners by default. WelnovikCard draws through
 * Material 3 Card, so its content sits in a column and can carry a border. WelnovikCard2 draws
 * through Surface with a shadow and no border, leaving the layout of its content to the caller.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.ui.theme.gray_7

/**
 * A rounded card: backgroundColor fill, an optional shadow of elevation and a border of
 * borderWidth (none when it is 0.dp).
 */
@Composable
fun WelnovikCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    borderWidth: Dp = 1.dp,
    borderColor: Color = gray_7,
    backgroundColor: Color = Color.White,
    cornerRadius: Dp = 8.dp,
    containerColor: Color? = null,
    color: Color? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // containerColor and color are the other names callers give the background.
    val backgroundColor = containerColor ?: color ?: backgroundColor
    // A border is drawn only when borderWidth is above 0.dp, so the default 1.dp gives every card
    // a gray_7 outline unless callers pass 0.dp. elevation sets only the resting shadow; the other
    // states keep the CardDefaults values.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        border = if (borderWidth > 0.dp) BorderStroke(borderWidth, borderColor) else null,
        content = content,
    )
}

/**
 * A borderless rounded card lifted by a shadow of shadowElevation.
 */
@Composable
fun WelnovikCard2(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    shadowElevation: Dp = 0.dp,
    backgroundColor: Color = Color.White,
    content: @Composable () -> Unit,
) {
    // At its 0.dp default, shadowElevation shows no shadow, and with no border the card is only
    // its fill.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        color = backgroundColor,
        shadowElevation = shadowElevation,
        content = content,
    )
}
