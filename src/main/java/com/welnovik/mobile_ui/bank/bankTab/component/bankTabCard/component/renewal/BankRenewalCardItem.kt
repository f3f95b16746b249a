/*
 * Renders a card that prompts a bank renewal: a title and a small button share the first row, and
 * a subtitle and a warning-badged description sit beneath them. The card surface, the button and
 * the warning text all call the same onItemClick, so a tap on any of them leads the caller to one
 * action, and the composable keeps no state of its own.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.renewal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikWarningBadgedText
import com.welnovik.designSystem.ui.PreviewWrapper

/**
 * Callers must supply onItemClick, while modifier defaults to an empty Modifier, and the click
 * handler is appended to whatever modifier the caller passes.
 */
@Composable
fun BankRenewalCardItem(
    modifier: Modifier = Modifier,
    onItemClick: () -> Unit
) {
    WelnovikCard(modifier.clickable {
        onItemClick()
    }, elevation = 2.dp) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the title to the start and the button to the far end of the
            // full-width row, and the button's fixed 90 dp width keeps its size whatever the title
            // length.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.bank_renewal_card_title),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                WelnovikButton(
                    modifier = Modifier.width(90.dp),
                    onClick = onItemClick,
                    text = stringResource(R.string.bank_renewal_card_button_text),
                    type = WelnovikButtonType.Fill,
                    size = WelnovikButtonSize.SMALL
                )
            }
            Text(
                text = stringResource(R.string.bank_renewal_card_subtitle),
                style = MaterialTheme.typography.labelMedium
            )
            // Tapping the warning text reuses onItemClick rather than taking a separate handler.
            WelnovikWarningBadgedText(
                text = stringResource(R.string.bank_renewal_card_descriptions),
                onClick = onItemClick
            )
        }
    }
}

@Preview
@Composable
private fun BankRenewalCardItemPreview() {
    PreviewWrapper {
        // The no-op lambda fills the required callback, so taps do nothing in the preview.
        BankRenewalCardItem(
            onItemClick = {}
        )
    }
}
