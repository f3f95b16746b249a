/*
 * Shows a one-time dialog for the timeline's "MESSAGE" step, looked up through currentStep. The
 * step's title becomes the dialog title, and the body is its first message line or its
 * description. A remembered flag decides whether the dialog is drawn.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.message

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.currentStep

/**
 * Only a loaded timeline is accepted, so callers must handle loading and error states first.
 */
@Composable
fun PmaOnboardingMessage(
    modifier: Modifier = Modifier,
    timeline: DataState.Success<ActivationTimeLineUiModel>,
) {
    // A null step is allowed: the title and body then fall back to empty text.
    val messageStep = currentStep(timeline.data.stages, "MESSAGE")
    // The flag survives recomposition only while this composable stays in composition.
    var visible by remember { mutableStateOf(true) }
    // Nothing here sets the flag back to true, so once hidden the dialog stays gone.
    if (visible) {
        // Dismissing and tapping the button both just hide the dialog.
        WelnovikDialog(
            modifier = modifier,
            title = messageStep?.title.orEmpty(),
            onDismiss = { visible = false },
            onButtonClick = { visible = false },
            buttonText = stringResource(R.string.pma_onboarding_last_question_button),
            buttonLoading = false,
            secondButtonText = null,
        ) {
            // Show the first message line, falling back to the step description
            Text(
                text = messageStep?.message?.firstOrNull() ?: messageStep?.description.orEmpty(),
                modifier = Modifier.padding(20.dp),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontWeight = FontWeight.SemiBold,
                )
            )
        }
    }

}
