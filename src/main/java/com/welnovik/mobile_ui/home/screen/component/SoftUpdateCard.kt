/*
 * Draws a card with a close icon, a message and an update button, and holds no state of its own.
 * The close icon calls onToggleSoftUpdateCard with false, and the button calls
 * onToggleSoftUpdateSheet with true. The caller owns both flags and decides what the card and
 * sheet do when they change.
 */
package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7

@Composable
fun SoftUpdateCard(
    onToggleSoftUpdateCard: (Boolean) -> Unit,
    onToggleSoftUpdateSheet: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 20dp horizontal padding is chained after the caller's modifier, so it is added to
    // whatever the caller passes rather than replacing it.
    WelnovikCard(
        modifier = modifier.padding(horizontal = 20.dp),
        elevation = 1.dp,
        backgroundColor = gray_7,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The clickable comes before height and padding, so the touch target covers the whole
            // 42dp-tall padded box and not just the 18dp icon.
            WelnovikIcon(
                icon = R.drawable.ic_close,
                iconModifier = Modifier.size(18.dp),
                // Debounced close: hides the card once per click burst
                modifier = Modifier
                    .debounceClickable(onClick = { onToggleSoftUpdateCard(false) })
                    .height(42.dp)
                    .padding(12.dp),
                tint = gray4,
            )

            // The divider uses gray_7, the same color the card uses for its background.
            VerticalDivider(
                modifier = Modifier.height(50.dp),
                color = gray_7,
            )

            // weight(1f) gives the text all the width left after the icon, divider and button, so
            // a long message wraps and the button keeps its place.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                text = stringResource(R.string.soft_update_message),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = gray4,
                    fontWeight = FontWeight.Medium,
                ),
            )

            // remember keyed on the callback reuses one onClick lambda until the callback changes.
            // Unlike the close icon, this click is not debounced.
            WelnovikButton(
                modifier = Modifier.padding(12.dp),
                size = WelnovikButtonSize.SMALL,
                text = stringResource(R.string.update),
                onClick = remember(onToggleSoftUpdateSheet) { { onToggleSoftUpdateSheet(true) } },
            )
        }
    }
}

@Preview
@Composable
fun SoftUpdateCardPrev() {
    PreviewWrapper {
        // No-op callbacks, so clicks in the preview change nothing.
        SoftUpdateCard(onToggleSoftUpdateCard = {}, onToggleSoftUpdateSheet = {})
    }
}
