/*
 * Shows a confirmation dialog for turning off biometric sign-in, with a warning icon, a
 * warning-coloured heading and explanatory text, then a divider and an outlined, error-coloured
 * button. The caller owns all state: it passes the dismiss callback, the confirm callback and a
 * loading flag. The same confirm callback and loading flag feed both the dialog's own button
 * arguments and the inner button, so both reflect one action.
 */
package com.welnovik.mobile_ui.profile.screen.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.warning

/**
 * Holds no state of its own; progress appears only when the caller sets buttonLoading, and a
 * recomposition with the new value updates both buttons together.
 */
@Composable
fun DisableBioAuthDialog(onDismiss: () -> Unit, buttonLoading: Boolean, onButtonClick: () -> Unit) {
    // Every string is resolved through stringResource, so the texts follow the device locale and
    // are looked up again on each composition.
    WelnovikDialog(
        onDismiss = onDismiss,
        title = stringResource(id = R.string.profile_detail_enable_bio_auth_title),
        buttonLoading = buttonLoading,
        buttonText = stringResource(id = R.string.profile_detail_disable_bio_auth_btn_title),
        onButtonClick = onButtonClick,
        secondButtonText = null,
        setCancelable = false
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The upper block centres the icon and both texts horizontally, while its outer
            // padding of 20 dp keeps them away from the dialog edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WelnovikIcon(
                    modifier = Modifier.size(80.dp),
                    icon = R.drawable.ic_warning_triangel
                )
                // This 20 dp gap separates the 80 dp icon from the heading below it.
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    modifier = Modifier.padding(bottom = 12.dp),
                    text = stringResource(id = R.string.profile_detail_disable_bio_auth_description_title),
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = warning,
                        fontWeight = FontWeight.Normal
                    )
                )
                Text(
                    modifier = Modifier.padding(bottom = 12.dp),
                    text = stringResource(id = R.string.profile_detail_disable_bio_auth_description),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The lower block is start-aligned with 20 dp padding, so the divider and the
            // full-width button span the dialog width minus 20 dp on each side.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalDivider(color = gray_7)
                // Uses the same label, click handler and loading flag as the dialog's button
                // arguments.
                WelnovikButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.profile_detail_disable_bio_auth_btn_title),
                    isLoading = buttonLoading,
                    color = error,
                    textColor = error,
                    type = WelnovikButtonType.OUTLINE,
                    onClick = onButtonClick
                )
            }
        }
    }
}
