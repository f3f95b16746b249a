/*
 * Shows a one-line prompt for entering a referral code. It pairs a message that takes the free
 * width with a small outline button, and hands that button's clicks to the caller's callback. A
 * preview renders the row on a padded white background.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4

/**
 * The modifier parameter has no default, so every caller must pass one; fillMaxWidth is chained
 * after it, so the row spans the full width whatever the caller supplies.
 */
@Composable
fun InsertReferralCode(
    onButtonClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text only the width left after the spacer and button are measured,
        // so a long message wraps rather than pushing the button off the row.
        Text(
            text = stringResource(R.string.referral_screen_insert_referral_code_message),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.SemiBold
            ),
            modifier = Modifier.weight(1f)
        )
        // In a Row only the width of this 8dp square matters: it is the fixed gap between message
        // and button.
        Spacer(Modifier.size(8.dp))
        // Outline and label both use gray4, and the button keeps its own intrinsic width.
        WelnovikButton(
            text = stringResource(R.string.referral_screen_insert_referral_code_button_text),
            onClick = onButtonClick,
            color = gray4,
            textColor = gray4,
            type = WelnovikButtonType.OUTLINE,
            size = WelnovikButtonSize.SMALL
        )
    }
}

@Preview
@Composable
fun InsertReferralCodePrev() {
    // Background comes before padding in the chain, so the white also fills the 16dp padding.
    PreviewWrapper {
        InsertReferralCode(
            onButtonClick = {},
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}
