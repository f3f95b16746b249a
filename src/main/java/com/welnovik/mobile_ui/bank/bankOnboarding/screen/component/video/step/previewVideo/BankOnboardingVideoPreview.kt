/*
 * Shows a recorded onboarding video as a still preview and lets the user confirm and submit it.
 * The video URI goes through getVideoFrame to get a bitmap, which VideoPreview draws with a play
 * icon; tapping it asks the caller to play the video. The confirm flag, upload state and loading
 * flag all come from the caller, and every user action goes back out through callbacks. The view
 * model only receives a visit event and a submit-click event. Submitting passes the video's path,
 * the step key and the key of the step's first field to the caller.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikCheckbox
import com.welnovik.designSystem.SnackBarMessageType
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import kotlinx.collections.immutable.persistentListOf

/**
 * Holds no state of its own, so the checkbox and the bottom button reflect only what the caller
 * passes in and changes through onChangeVideoConfirm and the upload state.
 */
@Composable
@Suppress("LongParameterList")
fun BankOnboardingVideoPreview(
    modifier: Modifier = Modifier,
    viewModel: BankOnboardingVideoPreviewViewModel = hiltViewModel(),
    step: StageUiModel,
    recordedVideoUri: Uri?,
    isVideoConfirm: Boolean,
    upload: DataStateEmpty<Unit>,
    onChangeVideoConfirm: (Boolean) -> Unit,
    isButtonLoading: Boolean,
    onReturnToRecordStep: () -> Unit,
    onNextStepButtonClick: (String, String, String?) -> Unit,
    onDisplayVideo: (Uri) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {

    val context = LocalContext.current

    // Keyed on Unit, so the visit event is sent once each time this screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.submitVisitEvent()
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Content
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // Null when there is no URI or when frame extraction fails, in which case VideoPreview
            // draws an empty placeholder of the same size.
            val previewImage = recordedVideoUri?.let { savedVideoPath ->
                getVideoFrame(context = context, videoUri = savedVideoPath)
            }

            // The height equals the screen width, so the preview area is roughly square. The black
            // background fills any bars left by ContentScale.Fit, and a tap does nothing while
            // there is no URI.
            VideoPreview(
                previewImage = previewImage,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(screenWidthDp().dp)
                    .clip(RoundedCornerShape(size = 8.dp))
                    .background(Color.Black, shape = RoundedCornerShape(size = 8.dp)),
                onClick = {
                    recordedVideoUri?.let { onDisplayVideo(it) }
                })

            WelnovikCard(
                modifier = Modifier.padding(top = 8.dp),
                elevation = 0.dp,
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 20.dp,
                                vertical = 16.dp
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {

                        Text(
                            text = stringResource(id = R.string.bank_onboarding_record_video_try_again_message),
                            style = MaterialTheme.typography.labelMedium
                        )

                        WelnovikButton(
                            modifier = Modifier,
                            text = stringResource(id = R.string.bank_onboarding_record_video_try_again_button_text),
                            leftIconId = R.drawable.ic_try_again_blue,
                            onClick = onReturnToRecordStep,
                            type = WelnovikButtonType.TEXT,
                            textColor = blue,
                            size = WelnovikButtonSize.SMALL
                        )
                    }

                }
            )


        }

        Column(
            modifier = Modifier.align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            WelnovikCheckbox(
                modifier = modifier,
                texts = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.bank_onboarding_video_preview_confirm_message),
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
                    )
                ),
                checked = isVideoConfirm,
                onCheckedChange = onChangeVideoConfirm,
                onTextClick = {}
            )

            val errorNoVideoPathExist =
                stringResource(R.string.bank_onboarding_video_preview_error_no_video_path_exist)
            val bottomButtonText = stringResource(R.string.bank_onboarding_video_preview_button_text)
            // The button works only after confirmation and only while upload is Empty or Error, so
            // a failed upload can be retried. Any other upload state disables it. For example,
            // confirmed with upload Error is enabled, but unconfirmed with upload Empty is not.
            val isEnabled = isVideoConfirm && (upload is DataStateEmpty.Empty || upload is DataStateEmpty.Error)

            WelnovikBottomButton(
                text = bottomButtonText,
                onClick = {
                    val recordedVideoPath = recordedVideoUri?.path
                    recordedVideoPath?.let {
                        // The click event is recorded only when a path exists, and it is recorded
                        // before the caller is told to go to the next step.
                        viewModel.onBankViewVerificationClickEvent()
                        val stepKey = step.key
                        // Only the first field of the step is used as the video field, and this is
                        // null when the step has no fields.
                        val videoFieldKey = step.fields.firstOrNull()?.key
                        onNextStepButtonClick(recordedVideoPath, stepKey, videoFieldKey)
                        // Returning from the click lambda here keeps the error snackbar below from
                        // also showing after a successful hand-off.
                        return@WelnovikBottomButton
                    }
                    onDisplayMessage(
                        SnackbarMessage(errorNoVideoPathExist, type = SnackBarMessageType.ERROR)
                    )
                },
                type = WelnovikButtonType.Fill,
                backgroundColor = Color.White,
                enabled = isEnabled,
                isLoading = isButtonLoading
            )
        }
    }
}

/**
 * The given modifier sizes the image or spacer, not the outer Box, so the Box wraps that content
 * and the play icon is centred over it.
 */
@Composable
fun VideoPreview(
    previewImage: Bitmap?,
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .debounceClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {

        previewImage?.let { previewBitmap ->
            Image(
                bitmap = previewBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit
            )
        } ?: run {
            // The spacer uses the same modifier as the image, so the preview keeps its size,
            // background and tap area even without a frame.
            Spacer(modifier = modifier)
        }

        Image(
            painter = painterResource(R.drawable.ic_play_video),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * Returns the first frame of the video as a bitmap, or null if the source can't be opened or
 * decoded. The retriever is released in every case.
 */
fun getVideoFrame(context: Context, videoUri: Uri): Bitmap? {
    val retriever = MediaMetadataRetriever()
    var frame: Bitmap? = null

    try {
        retriever.setDataSource(context, videoUri)
        // Get the sync frame closest to the start of the video
        frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
    } catch (e: Exception) {
        // The exception is printed and swallowed, so callers see only a null result and never an
        // error.
        e.printStackTrace()
    } finally {
        retriever.release()
    }

    return frame
}
