/*
 * Draws a section header row with a semibold title at the start and, only when button text is
 * given, a label button with an arrow icon at the far end. The preview renders it in light and
 * dark themes.
 */
package com.welnovik.designSystem.sectionTopBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designsystem.R

@Composable
fun SectionTopBar(
    modifier: Modifier = Modifier,
    title: String,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null
) {
    // The arguments are positional: modifier, then horizontal arrangement, then vertical
    // alignment.
    Row(
        modifier,
        Arrangement.SpaceBetween,
        Alignment.Top
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
        )
        // Only buttonText decides whether the button appears. A non-null onClick without text
        // shows nothing.
        if (buttonText != null) {
            LabelButton(
                Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                buttonText,
                iconId = R.drawable.ic_mini_arrow_left,
                onClick = onClick
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun SectionTopBarPrev() {
    PreviewWrapper {
        SectionTopBar(title = "Recently viewed posts", buttonText = "See all posts")
    }
}
