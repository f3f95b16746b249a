/*
 * Renders the bottom area of the announcement screen as either a fixed text line or a full-width
 * fill button, chosen by the registration flag. The caller owns both the flag and the click
 * handling. The two light/dark previews each show one branch.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.ui.PreviewWrapper

/**
 * Holds no state of its own: after onButtonClicked fires, the text replaces the button only once
 * the caller passes isRegistered = true.
 */
@Composable
fun BnplAnnouncementBottomButton(
    modifier: Modifier = Modifier,
    isRegistered: Boolean,
    onButtonClicked: () -> Unit
) {
    // fillMaxWidth is appended to the caller's modifier, so the row always spans its parent. The
    // button starts from a fresh Modifier, so caller padding applies only to the row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When isRegistered is true, no button is composed, so onButtonClicked can never be
        // invoked.
        if (isRegistered)
            Text(
                text = "از طریق پیامک با خبر می‌شوید.",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        else
            WelnovikButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onButtonClicked,
                text = "با خبرم کن",
                type = WelnovikButtonType.Fill
            )
    }
}

/**
 * Previews the unregistered branch, which shows the button.
 */
@PreviewLightDark
@Composable
private fun Preview_BnplAnnouncementBottomButton() {
    PreviewWrapper {
        BnplAnnouncementBottomButton(
            modifier = Modifier.padding(16.dp),
            isRegistered = false,
            onButtonClicked = {}
        )

    }
}

/**
 * Previews the registered branch, which shows the text.
 */
@PreviewLightDark
@Composable
private fun Preview_BnplAnnouncementBottomText() {
    PreviewWrapper {
        BnplAnnouncementBottomButton(
            modifier = Modifier.padding(16.dp),
            isRegistered = true,
            onButtonClicked = {}
        )

    }
}
