/*
 * Runs the video-recording step of bank onboarding. The screen shows a front-camera preview, a
 * record/stop button, a script the user reads aloud while recording, and a button to go on.
 * BankOnboardingVideoRecord owns the camera controller and two pieces of state: the active
 * Recording and an isRecording flag. It passes update lambdas down so that handlerRecordingVideo
 * can start a recording and a shared stop lambda can end it. A recording that finishes without
 * error is reported upward as a file Uri through onFinishVideoRecordingCallback. While isRecording
 * is true, the script shows, the button hint hides, the record button pulses and the next-step
 * button is disabled.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Range
import androidx.camera.core.CameraSelector
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.video.AudioConfig
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.ui.CAMERAX_PERMISSIONS
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo.component.CameraPreviewContent
import java.io.File

/**
 * The step's first field supplies the script text. isButtonEnable alone does not enable the
 * next-step button, because an active recording also disables it.
 */
@Composable
fun BankOnboardingVideoRecord(
    step: StageUiModel,
    isButtonLoading: Boolean,
    isButtonEnable: Boolean,
    onFinishVideoRecordingCallback: (Uri) -> Unit,
    onNextStepButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // isRecording drives all the visual changes on this screen. handlerRecordingVideo sets it
    // together with videoRecording, and onStopVideoRecording clears both.
    var isRecording by remember { mutableStateOf(false) }
    val onUpdateIsRecording = { recording: Boolean -> isRecording = recording }

    var videoRecording by remember { mutableStateOf<Recording?>(null) }
    val onUpdateVideoRecording = { video: Recording? -> videoRecording = video }

    // Remembered once, so the same lambda reaches both the preview and the click handler. It reads
    // videoRecording through its state on each call, so it stops whichever recording is current.
    // With none active it only clears the state.
    val onStopVideoRecording = remember {
        {
            videoRecording?.stop()
            onUpdateVideoRecording(null)
            onUpdateIsRecording(false)
        }
    }

    // Created once and kept across recompositions. Only the video-capture use case is enabled, so
    // no image-capture or analysis use case is bound.
    val cameraController = remember {
        LifecycleCameraController(context).apply {
            setEnabledUseCases(CameraController.VIDEO_CAPTURE)
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            // Standard definition is preferred. If the camera cannot do SD, the nearest other
            // quality is used instead of failing.
            setVideoCaptureQualitySelector(
                QualitySelector.fromOrderedList(
                    listOf(Quality.SD),
                    FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)
                )
            )
            // Asks the camera for a target frame rate between 15 and 24 fps.
            videoCaptureTargetFrameRate = Range(15, 24)
        }
    }

    // Binding ties the camera to the owner's lifecycle. The effect is keyed on lifecycleOwner, so
    // a new owner first unbinds the old binding. Leaving composition also unbinds, which releases
    // the camera.
    DisposableEffect(lifecycleOwner) {
        cameraController.bindToLifecycle(lifecycleOwner)
        onDispose {
            cameraController.unbind()
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CameraPreviewContent(
                controller = cameraController,
                isRecoding = isRecording,
                onStopVideoRecording = onStopVideoRecording,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(screenWidthDp().dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.Black, shape = RoundedCornerShape(8.dp))
            )
            // The script is the first field's value. With no fields, or a null value, nothing
            // appears under the preview.
            step.fields.firstOrNull()?.value?.let {
                MessageToReadDuringVideoRecording(
                    isRecording,
                    it
                )
            }
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RecordVideoButtonDescription(isRecording)
            RecordVideoButton(
                isRecording = isRecording,
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(cameraController, context, onFinishVideoRecordingCallback) {
                    {
                        handlerRecordingVideo(
                            controller = cameraController,
                            context = context,
                            isRecording = isRecording,
                            onUpdateIsRecording = onUpdateIsRecording,
                            onUpdateVideoRecording = onUpdateVideoRecording,
                            onStopVideoRecording = onStopVideoRecording,
                            onFinishVideoRecordingCallback = onFinishVideoRecordingCallback
                        )
                    }
                }
            )

            WelnovikBottomButton(
                text = stringResource(id = R.string.bank_onboarding_video_record_button_text),
                onClick = onNextStepButtonClick,
                type = WelnovikButtonType.Fill,
                isLoading = isButtonLoading,
                backgroundColor = Color.White,
                enabled = isButtonEnable && !isRecording,
            )
        }
    }
}

/**
 * Toggles recording. When a recording is active, it ends it through onStopVideoRecording.
 * Otherwise it starts a new one only if every required permission is granted; if any is missing,
 * it returns without changing any state.
 */
fun handlerRecordingVideo(
    controller: LifecycleCameraController,
    context: Context,
    isRecording: Boolean,
    onUpdateIsRecording: (Boolean) -> Unit,
    onUpdateVideoRecording: (Recording) -> Unit,
    onStopVideoRecording: () -> Unit,
    onFinishVideoRecordingCallback: (Uri) -> Unit
) {
    if (isRecording)
        onStopVideoRecording()
    else if (hasRequiredPermissions(context)) {
        // Each start writes to a new file in the app's private files directory, named by the
        // current time in milliseconds.
        val videoFile = File(
            context.filesDir,
            "${System.currentTimeMillis()}.mp4"
        )
        // The Recording handle is stored so the stop lambda can end it later. Audio is enabled,
        // and the listener's events arrive on the main thread.
        onUpdateVideoRecording(
            controller.startRecording(
                FileOutputOptions.Builder(videoFile).build(),
                AudioConfig.create(true),
                ContextCompat.getMainExecutor(context)
            ) { event ->
                when (event) {
                    is VideoRecordEvent.Finalize -> {
                        if (event.hasError()) onStopVideoRecording()
                        else onFinishVideoRecordingCallback(videoFile.toUri())
                    }
                }
            }
        )
        // Set right after startRecording returns, so the flag flips on the same click that started
        // the recording.
        onUpdateIsRecording(true)
    }
}

/**
 * True only when each entry of CAMERAX_PERMISSIONS is granted. Because all() is used, an empty
 * list yields true.
 */
private fun hasRequiredPermissions(context: Context): Boolean {
    return CAMERAX_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}

@Composable
fun RecordVideoButtonDescription(isRecording: Boolean) {
    // The hint above the record button shows only while not recording, and it animates in and out
    // as the state changes.
    AnimatedVisibility(visible = !isRecording) {
        Text(
            text = stringResource(id = R.string.bank_onboarding_record_video_button_description),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun MessageToReadDuringVideoRecording(
    isRecording: Boolean,
    message: String
) {
    // Visible only during recording. The white rounded background and inner padding sit on the
    // animated container, so the whole box appears and disappears together.
    AnimatedVisibility(
        visible = isRecording,
        modifier = Modifier
            .padding(top = 8.dp, bottom = 32.dp)
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 20.dp, vertical = 16.dp),
    ) {
        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
    }
}


@Composable
fun RecordVideoButton(isRecording: Boolean, onClick: () -> Unit, modifier: Modifier) {

    // The shadow pulses from 0 to 10 dp in 600 ms and then back, so one full pulse takes 1200 ms.
    // The transition runs all the time, but the shadow is applied only while recording.
    val infiniteTransition = rememberInfiniteTransition(label = "")

    val shadowSize by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(
            animation = tween(600, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "shadowSize"
    )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Animates the icon swap when isRecording changes. stopRecording is the target state, so
        // the stop icon shows while recording and the start icon otherwise.
        AnimatedContent(targetState = isRecording, label = "") { stopRecording ->
            Image(
                painter = painterResource(id = if (stopRecording) R.drawable.ic_stop_record_video else R.drawable.ic_start_record_video),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(20.dp)
                    .size(64.dp)
                    .shadow(elevation = if (isRecording) shadowSize.dp else 0.dp, shape = CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
            )
        }
    }
}

@Preview
@Composable
fun BankOnboardingVideoRecordPrev() {
    PreviewWrapper {
        BankOnboardingVideoRecord(
            step = screenWrapper().stages[4],
            isButtonLoading = false,
            isButtonEnable = true,
            onFinishVideoRecordingCallback = {},
            onNextStepButtonClick = {},
        )
    }
}

@Preview
@Composable
fun RecordVideoButtonDescriptionPrev() {
    PreviewWrapper {
        RecordVideoButtonDescription(isRecording = false)
    }
}

@Preview
@Composable
fun MessageToReadDuringVideoRecordingPrev() {
    PreviewWrapper {
        // The long script exercises text wrapping inside the rounded message box at full width.
        MessageToReadDuringVideoRecording(
            isRecording = true,
            message = "نام کامل خانوادگی شما کاربر نمونه و کد ملی شما 1234567890 است. سن من 22 سال است. امروز میخواهم حساب جدیدی در بانک نمونه باز کنم و به این وسیله تقاضای ارتقا سطح موجودی را دارم. این ویدئو به عنوان تایید هویتی خود بر کشور ایران می باشد."
        )
    }
}

@Preview
@Composable
fun RecordVideoButtonPrev() {
    PreviewWrapper {
        // Shows only the idle state, so neither the stop icon nor the pulsing shadow appears here.
        RecordVideoButton(isRecording = false, onClick = {}, modifier = Modifier)
    }
}
