/*
 * Holds composable lambdas for the video recording step, each stored once in a property so the
 * same instance is reused. Four render sample states of the reading message, button description,
 * record button and whole screen with empty callbacks; the last shows the start-recording hint.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.activation.model.StageUiModel

// Shared composable lambdas for the video recording step and its previews.
internal object `ComposableSingletons$BankOnboardingVideoRecordKt` {
    internal val `lambda$-313742954`: @Composable (() -> Unit) = {
        MessageToReadDuringVideoRecording(false, "تست تست تست")
    }

    internal val `lambda$480123769`: @Composable (() -> Unit) = {
        RecordVideoButtonDescription(true)
    }

    internal val `lambda$-541581815`: @Composable (() -> Unit) = {
        RecordVideoButton(true, {

        }, Modifier)
    }

    /**
     * Shows the full screen in the PREVIEW stage; both callbacks are empty, so its actions do
     * nothing.
     */
    internal val `lambda$-1247567568`: @Composable (() -> Unit) = {
        BankOnboardingVideoRecord(StageUiModel.PREVIEW, false, true, {

        }, {

        })
    }

    /**
     * Needs an AnimatedVisibilityScope receiver, so it fits only inside an animated visibility
     * block; the hint is gray, medium weight, with a 32 dp top gap.
     */
    internal val `lambda$751794224`: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.bank_onboarding_record_video_start_recoding_message),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier.padding(top = (32).dp)
        )
    }
}
