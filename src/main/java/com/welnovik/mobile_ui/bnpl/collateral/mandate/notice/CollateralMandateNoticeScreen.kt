/*
 * Shows an optional title and description centred vertically, expanding in from and shrinking
 * toward the bottom edge as visible changes. A null text is skipped.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.notice

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CollateralMandateNoticeScreen(
    modifier: Modifier = Modifier,
    visible: Boolean,
    title: String?,
    desc: String?,
) {
    // The caller's modifier sizes the animated container, and the column fills it.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = expandVertically(expandFrom = Alignment.Bottom),
        exit = shrinkVertically(shrinkTowards = Alignment.Bottom)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the closing one share leftover height equally, keeping the text
            // block centred.
            Spacer(Modifier.weight(1f))

            if (title != null)
                // The 8 dp bottom gap stays even when desc is null.
                Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = title,
                    style = MaterialTheme.typography.bodyMedium,
                )

            if (desc != null)
                Text(
                    text = desc,
                    style = MaterialTheme.typography.bodyMedium,
                )

            Spacer(Modifier.weight(1f))
        }
    }
}
