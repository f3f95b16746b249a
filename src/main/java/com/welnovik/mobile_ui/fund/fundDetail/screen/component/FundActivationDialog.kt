/*
 * Shows a one-button dialog through WelnovikDialog, with the description as semibold gray body
 * text. The caller supplies every string and both callbacks, and the button never shows a loading
 * state.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray

@Composable
fun FundActivationDialog(
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit,
    title: String,
    description: String,
    buttonText: String
) {
    // Because the second button is null, the dialog's only button is the one labelled buttonText.
    WelnovikDialog(
        title = title,
        onDismiss = onDismiss,
        buttonText = buttonText,
        buttonLoading = false,
        secondButtonText = null,
        // The button runs its action and then closes the dialog.
        onButtonClick = remember(onButtonClick, onDismiss){{
            // The wrapper lambda is remembered with both callbacks as keys, so it is rebuilt only
            // when one of them changes.
            onButtonClick()
            onDismiss()
        }},
        content = {
            Text(
                modifier = Modifier.padding(20.dp),
                text = description,
                style = MaterialTheme
                    .typography.bodyMedium
                    .copy(fontWeight = FontWeight.SemiBold, color = gray)
            )
        }
    )
}

/**
 * Preview with empty callbacks and sample text inside PreviewWrapper.
 */
@Preview
@Composable
fun FundActivationDialogPrev() {
    PreviewWrapper {
        FundActivationDialog(
            onDismiss = {},
            onButtonClick = {},
            title = "Fund activation",
            description = "Activate this fund to continue.",
            buttonText = "Activate"
        )
    }
}
