/*
 * Draws a compact label with a rounded tinted background, an optional leading icon and text, after
 * first settling which of its duplicate parameters wins.
 */
package com.welnovik.designSystem.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_7

/**
 * Default text style is read from MaterialTheme at the call site.
 */
@Composable
fun Tag(
    text: String = "",
    modifier: Modifier = Modifier,
    textColor: Color = blue,
    maxLines: Int = Int.MAX_VALUE,
    backgroundColor: Color = blue_7,
    iconId: Int? = null,
    iconUrl: String? = null,
    iconTint: Color? = null,
    iconSize: Dp? = null,
    textStyle: TextStyle = MaterialTheme.typography.labelSmall,
    title: String? = null,
    titleColor: Color? = null,
    color: Color? = null,
    style: TextStyle? = null,
    containerColor: Color? = null,
) {
    // The other names callers give the text, its colour and style, and the background.
    val text = title ?: text
    // Precedence is titleColor, then color, then textColor, so a null titleColor with a red color
    // gives red text.
    val textColor = titleColor ?: color ?: textColor
    val textStyle = style ?: textStyle
    // containerColor replaces backgroundColor whenever it is non-null, just as style replaces
    // textStyle.
    val backgroundColor = containerColor ?: backgroundColor
    // Background is applied before padding, so the 4dp-rounded fill spans the 8dp horizontal and
    // 2dp vertical inset; swapping them would shrink the fill to the content. Icon and text sit
    // 4dp apart, and iconId is passed in preference to iconUrl.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null iconSize leaves sizing to WelnovikIcon instead of forcing a size.
        WelnovikIcon(
            icon = iconId ?: iconUrl,
            modifier = if (iconSize != null) Modifier.size(iconSize) else Modifier,
            tint = iconTint
        )
        // With the default maxLines of Int.MAX_VALUE the ellipsis never truncates by line count.
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style =textStyle
        )
    }
}
