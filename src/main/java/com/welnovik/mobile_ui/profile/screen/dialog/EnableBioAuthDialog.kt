/*
 * Shows a dialog prompting the user to enable bio auth. Its title and button label come from
 * string resources, and the caller owns the loading flag and the callbacks.
 */
package com.welnovik.mobile_ui.profile.screen.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R
import com.welnovik.designSystem.dialog.WelnovikDialog

@Composable
fun EnableBioAuthDialog(
    onDismiss: () -> Unit,
    buttonLoading: Boolean,
    onButtonClick: () -> Unit
) {
    // The second button text is null and the content lambda is empty, so the dialog shows only the
    // title and one button.
    WelnovikDialog(
        title = stringResource(R.string.profile_detail_enable_bio_auth_title),
        onDismiss = onDismiss,
        buttonText = stringResource(R.string.profile_detail_enable_bio_auth_btn_title),
        buttonLoading = buttonLoading,
        onButtonClick = onButtonClick,
        secondButtonText = null
    ) {
    }
}
