/*
 * Lays out a one-line section header with the title at the start and a LabelButton at the end. The
 * button carries the action label, the optional icon and the click callback. The caller's modifier
 * is applied to the row, which always fills the width.
 */
package com.welnovik.designSystem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.welnovik.designSystem.sectionTopBar.LabelButton

/**
 * A section title at the start and a labelled action button, with its icon, at the end.
 */
@Composable
fun WelnovikHeaderWithAction(
    title: String,
    actionTitle: String,
    @DrawableRes actionIcon: Int?,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the button to the end edge when it is narrower than its half, because
    // fill = false lets it shrink to its content.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both weighted, so neither takes the whole row: the title gets its half, the action up to
        // the other half.
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            modifier = Modifier.weight(1f),
        )
        // actionIcon may be null; it is handed to LabelButton unchanged.
        LabelButton(
            buttonText = actionTitle,
            iconId = actionIcon,
            onClick = onActionClick,
            modifier = Modifier.weight(1f, fill = false),
        )
    }
}
