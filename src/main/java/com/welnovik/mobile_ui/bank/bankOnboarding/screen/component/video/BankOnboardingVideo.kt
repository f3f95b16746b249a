/*
 * Drives the video part of bank onboarding through the INTRO, RECORD, COMPRESSING and PREVIEW
 * stages. The stage is read from the view model's state.currentStep, and one child screen is shown
 * for each stage. User actions go to the view model as Contract events. The effects it emits come
 * back and are turned into the parent's callbacks for submitting the step, relaunching to login or
 * showing a snackbar. Camera permission is requested when the screen first appears and again from
 * the intro button; when a rationale is due, a state flag shows a dialog whose confirm button
 * launches the system request.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.CAMERAX_PERMISSIONS
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.isCameraPermissionGranted
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.bank.bankOnboarding.model.BankOnboardingVideoStepType
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.BankOnboardingVideoIntro
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.compressVideo.CompressVideoView
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo.BankOnboardingVideoPreview
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo.BankOnboardingVideoRecord
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.ScreenProp
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun BankOnboardingVideo(
    modifier: Modifier = Modifier,
    viewModel: BankOnboardingVideoViewModel = hiltViewModel(),
    step: StageUiModel,
    isButtonLoading: Boolean,
    onSetScreenProp: (ScreenProp) -> Unit,
    onNextStepButtonClick: (
        value: String,
        forwardStepFieldKey: String?,
        forwardStepKey: String?,
    ) -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    // The view model is split into its state, its effect stream and the dispatcher. Every branch
    // below reads only state and reports user actions only through dispatcher, so step changes
    // made here take effect on the next recomposition.
    val (state, effect, dispatcher) = use(viewModel)

    // region side effects

    val errorMessage =
        stringResource(R.string.bank_onboarding_video_preview_error_upload_video_failed)

    // Turns each one-off effect into a parent callback. A SubmitVideoStep passes its newValue,
    // fieldKey and stepKey to onNextStepButtonClick in that order.
    effect.collectInLaunchedEffect {
        when (it) {
            is BankOnboardingVideoContract.Effect.SubmitVideoStep -> onNextStepButtonClick(
                it.newValue,
                it.fieldKey,
                it.stepKey,
            )

            is BankOnboardingVideoContract.Effect.OnNavigateToLogin -> onRelaunchToLogin()

            is BankOnboardingVideoContract.Effect.OnDisplayMessage -> {
                // The literal "UPLOAD_FAILURE" is swapped for the localized upload error; any
                // other text is shown as it is. errorMessage is resolved above because
                // stringResource is composable and cannot be called inside this handler.
                if (it.message == "UPLOAD_FAILURE") {
                    onDisplayMessage(SnackbarMessage(errorMessage))
                } else {
                    onDisplayMessage(SnackbarMessage(it.message))
                }
            }
        }
    }

    // endregion

    // region - screen toolbar title

    val title = stringResource(
        when (state.currentStep) {
            // Every step type is listed, so the when is exhaustive and needs no else.
            BankOnboardingVideoStepType.INTRO -> R.string.bank_onboarding_screen_title_video_intro
            BankOnboardingVideoStepType.RECORD -> R.string.bank_onboarding_screen_title_video_record
            // COMPRESSING reuses the record title, so the toolbar does not change between
            // recording and compressing.
            BankOnboardingVideoStepType.COMPRESSING -> R.string.bank_onboarding_screen_title_video_record
            BankOnboardingVideoStepType.PREVIEW -> R.string.bank_onboarding_screen_title_video_preview
        },
    )

    // This runs on every recomposition, not inside an effect, so the parent gets the title again
    // whenever the step changes. The close icon is always reported as enabled, whatever the step.
    onSetScreenProp(
        ScreenProp(
            title = title,
            enableIcon = true,
        ),
    )

    // endregion

    val permissionInfo = rememberMultiplePermissionsState(permissions = CAMERAX_PERMISSIONS)
    // The lambda is remembered on dispatcher, so it keeps the same instance across recompositions.
    // That lets it serve as a stable key for the remember calls below and in the dialog.
    val onToggleRationalDialog = remember(dispatcher) {
        { isShown: Boolean ->
            dispatcher(
                BankOnboardingVideoContract.Event.OnUpdateShowCameraRationalDialog(
                    isShown,
                ),
            )
        }
    }

    // Requests the camera permission as soon as the screen is shown
    LaunchedEffect(permissionInfo) {
        // If every permission is already granted, this does nothing. Otherwise it either raises
        // the rationale flag or launches the system request. Keyed on permissionInfo, it runs
        // again only if that state object is replaced.
        requestForPermission(
            permissionInfo = permissionInfo,
            onShouldShowRational = { onToggleRationalDialog(true) },
            onLaunchRequestPermission = { onLaunchRequestPermission(permissionInfo) },
        )
    }

    //region - ui

    when (state.currentStep) {
        BankOnboardingVideoStepType.INTRO -> {
            // The result is a key of the remember below, so the click handler is rebuilt when the
            // grant status flips.
            val isCameraPermissionGranted = isCameraPermissionGranted()

            val onButtonClick = remember(
                isCameraPermissionGranted,
                dispatcher,
                permissionInfo,
                onToggleRationalDialog,
            ) {
                {
                    // With permission granted, the screen moves to RECORD and then reports that
                    // the video was started. Without it, the tap repeats the permission flow, so
                    // the intro step can't be left until permission is granted.
                    if (isCameraPermissionGranted) {
                        dispatcher(
                            BankOnboardingVideoContract.Event.OnUpdateCurrentStep(
                                BankOnboardingVideoStepType.RECORD,
                            ),
                        )

                        dispatcher(BankOnboardingVideoContract.Event.OnBankVerificationVideoStarted)
                    } else {
                        requestForPermission(
                            permissionInfo = permissionInfo,
                            onShouldShowRational = {
                                onToggleRationalDialog(true)
                            },
                            onLaunchRequestPermission = {
                                onLaunchRequestPermission(
                                    permissionInfo,
                                )
                            },
                        )
                    }
                }
            }

            BankOnboardingVideoIntro(
                step = step,
                isButtonLoading = isButtonLoading,
                onNextStepButtonClick = onButtonClick,
                modifier = modifier,
            )
        }

        BankOnboardingVideoStepType.RECORD -> {
            // The next button stays disabled until a recorded URI is in state; a null URI keeps it
            // off.
            val isNextStepEnabled = state.recordedVideoUri != null
            val onRecordedVideoUri = remember(dispatcher) {
                { recordedVideoUri: Uri ->
                    dispatcher(
                        BankOnboardingVideoContract.Event.OnUpdateRecordedVideoUri(recordedVideoUri),
                    )
                }
            }
            // The next button only dispatches CompressVideo. Nothing in this composable sets
            // COMPRESSING or PREVIEW itself.
            val onCompressVideo = remember(dispatcher) {
                { dispatcher(BankOnboardingVideoContract.Event.CompressVideo) }
            }

            BankOnboardingVideoRecord(
                step = step,
                isButtonLoading = isButtonLoading,
                isButtonEnable = isNextStepEnabled,
                onFinishVideoRecordingCallback = onRecordedVideoUri,
                onNextStepButtonClick = onCompressVideo,
                modifier = modifier,
            )
        }

        // This stage takes no callbacks, so the user can't act while compression runs.
        BankOnboardingVideoStepType.COMPRESSING -> CompressVideoView(modifier = modifier)

        BankOnboardingVideoStepType.PREVIEW -> {
            val videoUri = state.recordedVideoUri
            val confirmVideo = state.confirmVideo
            val uploadState = state.upload
            // The button shows loading if either the parent is busy or the upload is in progress.
            // For example, isButtonLoading false with upload Loading gives true.
            val isLoadingButton = isButtonLoading || state.upload is DataStateEmpty.Loading
            val onChangeConfirmVideo = remember(dispatcher) {
                { bool: Boolean ->
                    dispatcher(BankOnboardingVideoContract.Event.OnUpdateConfirmVideo(bool))
                }
            }
            // Retake changes only the step back to RECORD. No event touching recordedVideoUri is
            // sent here, so the record step's enabled check still sees whatever URI the state
            // holds.
            val onRetake = remember(dispatcher) {
                {
                    dispatcher(
                        BankOnboardingVideoContract.Event.OnUpdateCurrentStep(
                            BankOnboardingVideoStepType.RECORD,
                        ),
                    )
                }
            }
            // The upload request is dispatched before the submitted notice, so the view model
            // receives them in that order. The actual step submission comes later through the
            // SubmitVideoStep effect.
            val onSubmit = remember(dispatcher) {
                { newValue: String, fieldKey: String?, stepKey: String? ->
                    dispatcher(
                        BankOnboardingVideoContract.Event.UploadVideo(
                            newValue,
                            fieldKey,
                            stepKey,
                        ),
                    )

                    dispatcher(BankOnboardingVideoContract.Event.OnBankVerificationVideoSubmitted)
                }
            }
            // The lambda ignores its Uri argument and opens the path of state.recordedVideoUri
            // instead. If the URI or its path is null, it does nothing. Keyed on the whole state,
            // it is rebuilt on every state change.
            val onNavigate: (Uri) -> Unit = remember(state, onNavigateToVideo) {
                { _: Uri ->
                    state.recordedVideoUri?.path?.let {
                        onNavigateToVideo(it)
                    }
                }
            }
            BankOnboardingVideoPreview(
                modifier = modifier,
                step = step,
                recordedVideoUri = videoUri,
                isVideoConfirm = confirmVideo,
                upload = uploadState,
                onChangeVideoConfirm = onChangeConfirmVideo,
                isButtonLoading = isLoadingButton,
                onReturnToRecordStep = onRetake,
                onNextStepButtonClick = onSubmit,
                onDisplayVideo = onNavigate,
                onDisplayMessage = onDisplayMessage,
            )
        }
    }

    //endregion

    //region - camera rational dialog

    val showCameraRationalDialog = state.showCameraRationalDialog
    // While the flag is false, the dialog content is not composed, so its remembered lambdas exist
    // only while it is shown.
    AnimatedVisibility(
        visible = showCameraRationalDialog,
    ) {
        val onDismiss = remember(onToggleRationalDialog) {
            {
                onToggleRationalDialog(false)
            }
        }
        // The dialog is hidden first and then the system request is launched. The flag therefore
        // drops even if the request returns at once.
        val onButtonClick = remember(onToggleRationalDialog, permissionInfo) {
            {
                onToggleRationalDialog(false)
                onLaunchRequestPermission(permissionInfo)
            }
        }

        CameraRationalDialog(
            onDismiss = onDismiss,
            onButtonClick = onButtonClick,
        )
    }

    //endregion
}

/**
 * Shows the camera rationale as a dialog with a single confirm button that never shows loading.
 * Dismissing it and confirming are separate callbacks: in this file, the first only hides the
 * dialog and the second also relaunches the permission request.
 */
@Composable
fun CameraRationalDialog(
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit,
) {
    WelnovikDialog(
        title = stringResource(R.string.bank_onboarding_record_video_rational_dialog_title),
        buttonText = stringResource(R.string.confirm),
        onDismiss = onDismiss,
        buttonLoading = false,
        onButtonClick = onButtonClick,
        secondButtonText = null,
        content = {
            Text(
                text = stringResource(R.string.bank_onboarding_record_video_rational_dialog_description),
                modifier = Modifier
                    .fillMaxWidth(),
            )
        },
    )
}

/**
 * A plain, non-composable function, so both the LaunchedEffect and the intro click handler can
 * call it. Only when some permission is missing does it choose between showing the rationale
 * (shouldShowRationale true) and launching the request.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun requestForPermission(
    permissionInfo: MultiplePermissionsState,
    onShouldShowRational: () -> Unit,
    onLaunchRequestPermission: () -> Unit,
) {
    val permissionsDenied = !permissionInfo.allPermissionsGranted

    if (permissionsDenied) {
        val shouldShowRational = permissionInfo.shouldShowRationale

        if (shouldShowRational) {
            onShouldShowRational()
        } else {
            onLaunchRequestPermission()
        }
    }
}

/**
 * A thin wrapper around the Accompanist request. In this file it is only called from an effect or
 * a click handler, never during composition itself.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun onLaunchRequestPermission(permissionInfo: MultiplePermissionsState) {
    permissionInfo.launchMultiplePermissionRequest()
}

//region - previews

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun CameraRationalDialogPrev() {
    // Previews the dialog inside the design-system wrapper, with callbacks that do nothing.
    PreviewWrapper {
        CameraRationalDialog(
            onDismiss = {},
            onButtonClick = {},
        )
    }
}

//endregion
