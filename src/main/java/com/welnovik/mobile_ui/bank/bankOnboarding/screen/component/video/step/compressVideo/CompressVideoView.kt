/*
 * Shows a static placeholder screen while the recorded video is compressed. A shimmering camera
 * placeholder with its focus frame sits at the top. The bottom holds the recording step's
 * description and button, both locked in the recording state, above a gray status bar with
 * progress text and a loading animation. The view holds no state and exposes no callbacks, so it
 * only reflects that compression is underway.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.compressVideo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikLogoLoading
import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_6
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo.RecordVideoButton
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo.RecordVideoButtonDescription
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo.component.CameraPlaceHolder
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo.component.VideoFocusFrame
import com.valentinilk.shimmer.shimmer

@Composable
fun CompressVideoView(
    modifier: Modifier = Modifier,
) {
    // The TopStart alignment places the shimmer block at the top, and the Column below overrides
    // it with its own BottomCenter alignment.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The shimmer sits on this wrapping Box so the placeholder and the focus frame shimmer
        // together as one block.
        Box (
            modifier = Modifier
                .shimmer()
        ){
            // Width follows the padded parent, but height is taken from screenWidthDp(). If that
            // returns 360, the frame is 360dp tall but 320dp wide after the 20dp side padding.
            // Clip and background share the same 8dp shape so the black fill keeps rounded
            // corners.
            CameraPlaceHolder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(screenWidthDp().dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.Black, shape = RoundedCornerShape(8.dp))
            )

            // Declared after the placeholder, so it draws on top of it inside the shimmering Box.
            VideoFocusFrame()
        }

        Column(
            modifier = Modifier.align(Alignment.BottomCenter),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses the recording step's components with isRecording = true.
            RecordVideoButtonDescription(
                isRecording = true
            )

            // The onClick is empty, so taps do nothing while compression runs.
            RecordVideoButton(
                isRecording = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                onClick = {}
            )

            // With only a minimum height of 40dp, the bar can grow if the text wraps. Clipping
            // before the background makes the gray fill follow the small shape.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 40.dp)
                    .clip(MaterialTheme.shapes.small)
                    .background(gray_6),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = stringResource(id = R.string.bank_onboarding_video_record_button_in_progress),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = gray_2,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Left
                    )
                )

                // A 20dp loading animation with 4dp padding, drawn to the right of the progress
                // text.
                WelnovikLogoLoading(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(20.dp),
                    loadingId = com.welnovik.designsystem.R.raw.loading_lottie_cleaned
                )
            }

        }

    }
}

/**
 * Renders the view inside PreviewWrapper for the IDE preview only.
 */
@Preview
@Composable
private fun CompressVideoViewPreview() {
    PreviewWrapper {
        CompressVideoView()
    }
}
