/*
 * Runs the bank onboarding video step: the screen sends events to event(), which update a single
 * immutable State held in a StateFlow or start coroutines, and one-time actions go back to the
 * screen through an effect channel. A recorded URI is compressed first, moving currentStep to
 * COMPRESSING and then PREVIEW with the compressed URI in place of the recorded one. Uploading
 * then moves the upload field through Loading to Success or Error. Success emits SubmitVideoStep;
 * failure emits a login navigation or a message effect. Analytics events for starting and
 * submitting the video are sent alongside.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.bank.bankOnboarding.model.BankOnboardingVideoStepType
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.BankOnboardingVideoContract.Effect
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.BankOnboardingVideoContract.Event
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.compressVideo.CompressVideoUtils
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BankOnboardingVideoViewModel @Inject constructor(
    private val videoCompressor: CompressVideoUtils,
    private val activationRepository: ActivationRepository,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), BankOnboardingVideoContract {

    /**
     * All state changes go through update on this flow, so each change is an atomic copy of the
     * whole State rather than a field-by-field write.
     */
    private val _state = MutableStateFlow(BankOnboardingVideoContract.State.EMPTY)
    override val state: StateFlow<BankOnboardingVideoContract.State> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects; receiveAsFlow
     * hands each effect to one collector only, unlike the replaying state flow.
     */
    private val effectChannel = Channel<Effect>()
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Routes each Event to exactly one handler; handlers that do I/O or send effects launch their
     * own coroutines, so this call returns at once.
     */
    override fun event(event: Event) {
        when (event) {
            Event.CompressVideo -> compressVideo()
            is Event.OnUpdateConfirmVideo -> {
                // Confirmation can only change while no upload has been started
                if (_state.value.upload !is DataStateEmpty.Empty) return
                updateConfirmVideo(event.confirm)
            }
            is Event.OnUpdateRecordedVideoUri -> updateRecordedVideoUri(event.uri)
            is Event.OnUpdateCurrentStep -> updateCurrentStep(event.step)
            is Event.OnUpdateShowCameraRationalDialog -> updateShowCameraRationalDialog(event.show)
            is Event.UploadVideo -> uploadVideo(event.newValue, event.fieldKey, event.stepKey)
            is Event.OnBankVerificationVideoStarted -> onBankVerificationVideoStarted()
            is Event.OnBankVerificationVideoSubmitted -> onBankVerificationVideoSubmitted()
        }
    }

    private fun updateCurrentStep(step: BankOnboardingVideoStepType) {
        _state.update { oldState ->
            oldState.copy(
                currentStep = step
            )
        }
    }

    private fun updateShowCameraRationalDialog(show: Boolean) {
        _state.update {
            it.copy(showCameraRationalDialog = show)
        }
    }

    private fun updateRecordedVideoUri(uri: Uri?) {
        _state.update {
            it.copy(
                recordedVideoUri = uri
            )
        }
    }

    private fun updateConfirmVideo(confirm: Boolean) {
        _state.update { it.copy(confirmVideo = confirm) }
    }

    private fun updateUpload(upload: DataStateEmpty<Unit>) {
        _state.update {
            it.copy(upload = upload)
        }
    }

    /**
     * Sets upload to Loading before anything else, which also makes the confirmation guard in
     * event() ignore later OnUpdateConfirmVideo events.
     */
    private fun uploadVideo(
        newValue: String,
        fieldKey: String?,
        stepKey: String?
    ) = viewModelScope.launch {
        updateUpload(DataStateEmpty.Loading)
        // If there is no recorded URI, or it has no path component, the coroutine ends here and
        // the repository is never called.
        val videoPath = _state.value.recordedVideoUri?.path ?: return@launch
        val result = activationRepository.uploadVideo(
            videoFilePath = videoPath, title = "demo", onbType = "BANK"
        )
        result.fold(
            onSuccess = { onUploadSuccess(newValue, fieldKey, stepKey, it) },
            onFailure = { onUploadFailure(it) })
    }

    /**
     * Success is stored before the effect is sent, so the state already shows the upload as
     * finished by the time the screen receives SubmitVideoStep.
     */
    private fun onUploadSuccess(
        newValue: String,
        fieldKey: String?,
        stepKey: String?,
        data: Unit
    ) {
        updateUpload(DataStateEmpty.Success(data))
        // Sending the effect suspends until the screen collects it, so it runs in its own
        // coroutine instead of blocking this callback.
        viewModelScope.launch {
            submitVideoStep(newValue, fieldKey, stepKey)
        }
    }

    private fun onUploadFailure(ex: Throwable) {
        // A throwable with no message is stored as an Error with an empty string.
        updateUpload(DataStateEmpty.Error(ex.message ?: ""))
        viewModelScope.launch {
            onApiCallFailure(ex)
        }
    }

    private suspend fun submitVideoStep(
        newValue: String,
        fieldKey: String?,
        stepKey: String?
    ) {
        effectChannel.send(
            Effect.SubmitVideoStep(
                newValue, fieldKey, stepKey
            )
        )
    }

    private fun onBankVerificationVideoStarted() {
        viewModelScope.launch {
            // Both tracking handlers build a CLICK event with the same two attributions and differ
            // only in the AppEvent value.
            val trackingEvent = createEvent {
                event(AppEvent.ClickButtonBankVideoStarted)
                eventType(EventType.CLICK)
                attribution("Object ID", "middleeast")
                attribution("Type", "Bank")
            }
            newEventUserCase(trackingEvent)
        }
    }

    private fun onBankVerificationVideoSubmitted() {
        viewModelScope.launch {
            val trackingEvent = createEvent {
                event(AppEvent.ClickButtonBankVideoSubmitted)
                eventType(EventType.CLICK)
                attribution("Object ID", "middleeast")
                attribution("Type", "Bank")
            }
            newEventUserCase(trackingEvent)
        }
    }

    private fun compressVideo() {
        // With no recorded video yet, CompressVideo does nothing and the step stays unchanged.
        val uri = _state.value.recordedVideoUri ?: return
        transformVideo(uri)
    }

    private fun transformVideo(uri: Uri) {
        // The step changes synchronously, before the coroutine starts, so the screen can show
        // COMPRESSING right away.
        updateCurrentStep(BankOnboardingVideoStepType.COMPRESSING)
        viewModelScope.launch {
            // The callback's first argument replaces the recorded URI, so a later upload reads the
            // compressed file's path; the second argument is ignored.
            videoCompressor.transformVideo(uri) { r, _ ->
                _state.update {
                    it.copy(
                        currentStep = BankOnboardingVideoStepType.PREVIEW,
                        recordedVideoUri = r
                    )
                }
            }
        }
    }

    private suspend fun onApiCallFailure(ex: Throwable) {
        // An unauthorized error sends OnNavigateToLogin; any other error sends the original
        // exception's message, which may be null.
        handleHttpException(
            exception = ex,
            onUnauthorizedException = {
                effectChannel.send(Effect.OnNavigateToLogin)
            },
            onOtherException = { m ->
                effectChannel.send(Effect.OnDisplayMessage(ex.message))
            })
    }
}
