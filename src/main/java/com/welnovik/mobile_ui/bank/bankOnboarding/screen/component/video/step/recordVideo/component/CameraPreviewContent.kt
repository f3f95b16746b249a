/*
 * Shows the live camera feed when camera permission is granted, or a placeholder image otherwise,
 * with a focus frame centered over either one. CameraPreviewContent chooses which one to draw.
 * When recording turns on, CameraPreview starts the TimerViewModel countdown with 15 and shows the
 * remaining value in the bottom-end corner. It calls onStopVideoRecording when the countdown
 * reaches 1.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo.component

import android.util.Log
import androidx.camera.view.LifecycleCameraController
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.isCameraPermissionGranted
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.video.WelnovikCameraPreview
import com.welnovik.designsystem.R
import com.welnovik.mobile_ui.common.component.otp.formatTimer
import com.welnovik.mobile_ui.common.viewModel.timer.TimerViewModel
import com.welnovik.app.R as AppR

@Composable
fun CameraPreviewContent(
    controller: LifecycleCameraController,
    isRecoding: Boolean,
    onStopVideoRecording: () -> Unit,
    modifier: Modifier,
) {
    Box(Modifier) {
        // Permission is checked on every recomposition, and the caller's modifier goes to
        // whichever branch draws.
        if (isCameraPermissionGranted()) {
            CameraPreview(
                modifier = modifier,
                isRecoding = isRecoding,
                controller = controller,
                onStopVideoRecording = onStopVideoRecording,
            )
        } else {
            CameraPlaceHolder(modifier = modifier)
        }
        // Placed after the branch so the frame draws on top of the preview or placeholder; it
        // needs BoxScope to center itself in this Box.
        VideoFocusFrame()
    }
}

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    viewModel: TimerViewModel = hiltViewModel(),
    isRecoding: Boolean,
    controller: LifecycleCameraController,
    onStopVideoRecording: () -> Unit,
) {
    val timer by viewModel.timerState.collectAsStateWithLifecycle()
    // Keyed on isRecoding, so the timer starts only when the flag becomes true; setting it back to
    // false does not stop the timer here.
    LaunchedEffect(isRecoding) {
        if (isRecoding) {
            viewModel.startTimer(15)
        }
    }
    // Stops recording when the countdown reaches its last second.
    LaunchedEffect(timer) {
        Log.d("oiio", "CameraPreview: timer: ${timer.interval} | inProgress: ${timer.inProgress}")
        // The callback runs at 1, not at 0, so recording ends before the display would show zero.
        if (timer.interval == 1) {
            onStopVideoRecording()
        }
    }

    Box(Modifier) {
        WelnovikCameraPreview(controller, modifier)
        // The timer text appears only while recording, with AnimatedVisibility's default fade and
        // expand animations.
        AnimatedVisibility(
            visible = isRecoding,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp),
        ) {
            Text(
                text = timer.interval.formatTimer(),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = Color.White,
                    fontFamily = numberFont,
                ),
            )
        }
    }
}

@Composable
fun CameraPlaceHolder(modifier: Modifier) {
    WelnovikIcon(
        icon = R.drawable.img_record_video_place_holder,
        iconModifier = Modifier.size(120.dp),
        modifier = modifier,
    )
}

@Composable
fun BoxScope.VideoFocusFrame() {
    val painter: Painter = painterResource(id = AppR.drawable.img_video_focus_fram)
    // The contentDescription is null, so accessibility services treat the frame as decoration.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(244.dp)
            .align(Alignment.Center),
    )
}
