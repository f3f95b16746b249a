/*
 * Shows a dialog with a localized counselling title, a centred description and a confirm button.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.welnovik.app.R
import com.welnovik.designSystem.dialog.WelnovikDialog

@Composable
fun CounsellingDialog(
    onDismiss: () -> Unit
) {
    // Both the dismiss request and the confirm button call onDismiss, so every way of closing the
    // dialog goes through the caller's handler. Only one button text is supplied, and the button
    // is never shown as loading.
    WelnovikDialog(
        title = stringResource(R.string.counselling_dialog_title),
        onDismiss = onDismiss,
        buttonText = stringResource(R.string.confirm),
        buttonLoading = false,
        onButtonClick = onDismiss,
        secondButtonText = null,
        content = {
            Text(
                text = stringResource(R.string.counselling_dialog_desc),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    )
}
