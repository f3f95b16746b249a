/*
 * Draws a full-width, rounded, bordered section with a header that is always shown and a body that
 * animates in and out. The section holds no expanded state of its own: the caller passes
 * isExpanded and must flip it inside onExpanded, or taps change nothing.
 */
package com.welnovik.designSystem.expandable

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.gray_6

@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    title: String,
    titleTextStyle: TextStyle = LocalTextStyle.current,
    @DrawableRes titleIcon: Int? = null,
    titleIconTintColor: Color? = null,
    isExpanded: Boolean,
    onExpanded: () -> Unit,
    content: @Composable () -> Unit,
) {

    // Remembered so the same source survives recomposition; with indication null, taps show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Because clickable comes before padding and border, taps anywhere in the column, body
    // included, call onExpanded unless a child handles them first.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onExpanded,
            )
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .border(width = 1.dp, color = gray_6, shape = RoundedCornerShape(8.dp))
    ) {
        ExpandableSectionTitle(
            isExpanded = isExpanded,
            title = title,
            titleTextStyle = titleTextStyle,
            tintColor = titleIconTintColor,
            titleIcon = titleIcon,
        )

        // The body stays composed only while visible or during its exit animation.
        AnimatedVisibility(visible = isExpanded, Modifier.fillMaxWidth()) {
            content.invoke()
        }
    }


}
