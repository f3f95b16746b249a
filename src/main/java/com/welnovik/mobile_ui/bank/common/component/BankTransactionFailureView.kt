/*
 * Renders a failure state: a 64dp failure icon and a semibold gray message, then, only when
 * supplied, a centered description and an outlined try-again button, all stacked from the top and
 * centered horizontally.
 */
package com.welnovik.mobile_ui.bank.common.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4

/**
 * iconModifier applies only to the icon, ahead of its fixed 64dp size; a null onTryAgain hides the
 * button entirely rather than disabling it.
 */
@Composable
fun BankTransactionFailureView(
    modifier: Modifier = Modifier,
    iconModifier : Modifier = Modifier,
    text: String,
    description: String? = null,
    onTryAgain: (() -> Unit)? = null
) {
    // The caller's modifier comes first, so full width and 64dp side padding are added after
    // anything the caller set.
    Column(
         modifier = modifier
             .fillMaxWidth()
             .padding(horizontal = 64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services skip the icon and rely on the
        // message text.
        Image(
            painter = painterResource(id = R.drawable.ic_transaction_failure),
            contentDescription = null,
            modifier = iconModifier
                .size(64.dp)
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.SemiBold
            ),
        )
        // A null description adds nothing, so the 8dp gap between message and button disappears
        // too.
        description?.let {
            Text(
                text = description,
                modifier = Modifier
                    .padding(vertical = 8.dp),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    textAlign = TextAlign.Center
                ),
            )
        }
        onTryAgain?.let {
            // The retry callback is passed straight through as onClick, and the 16dp vertical
            // padding spaces the button from the text above.
            WelnovikButton(
                modifier = Modifier.padding(vertical = 16.dp),
                type = WelnovikButtonType.OUTLINE,
                text = stringResource(R.string.try_again),
                textColor = gray4,
                leftIconId = R.drawable.ic_try_again_blue,
                size = WelnovikButtonSize.LARGE,
                onClick = it
            )
        }
    }
}
