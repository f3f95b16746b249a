/*
 * Holds composable lambdas for the retake survey dialog: the gray body text that
 * RetakeSurveyDialog places in its content slot, and a preview that renders the dialog itself.
 * Because they are fields of an object, each lambda is created once rather than on every call.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.gray

internal object ComposableSingletonsRetakeSurveyDialogKt {
    // Body text shown inside the retake survey dialog.
    internal val retakeSurveyText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.pma_onboarding_retake_survey_text),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(color = gray),
        )
    }

    /**
     * Both callbacks are no-ops, so taps in the preview change nothing.
     */
    internal val retakeSurveyDialogPreview: @Composable () -> Unit = {
        RetakeSurveyDialog(
            onDismiss = {},
            onConfirm = {},
        )
    }
}
