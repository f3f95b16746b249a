/*
 * Declares the event, effect and state types for a unidirectional view model behind the onboarding
 * video step, bound as UnidirectionalViewModel's three type parameters. Events carry input in,
 * State holds what the screen renders, and Effects carry messages, navigation to login or a step
 * submission out.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video

import android.net.Uri
import com.welnovik.mobile_ui.bank.bankOnboarding.model.BankOnboardingVideoStepType
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface BankOnboardingVideoContract :
    UnidirectionalViewModel<BankOnboardingVideoContract.Event, BankOnboardingVideoContract.Effect, BankOnboardingVideoContract.State> {

    sealed interface Event {
        data object OnBankVerificationVideoStarted : Event
        data object OnBankVerificationVideoSubmitted : Event
        data object CompressVideo : Event
        /**
         * Holds the same three values as the SubmitVideoStep effect; fieldKey and stepKey may be
         * null.
         */
        data class UploadVideo(val newValue: String, val fieldKey: String?, val stepKey: String?) :
            Event

        data class OnUpdateShowCameraRationalDialog(val show: Boolean) : Event
        data class OnUpdateCurrentStep(val step: BankOnboardingVideoStepType) : Event
        /**
         * The recordedVideoUri field in State is nullable and starts null in EMPTY.
         */
        data class OnUpdateRecordedVideoUri(val uri: Uri) : Event
        data class OnUpdateConfirmVideo(val confirm: Boolean) : Event
    }

    sealed interface Effect {
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
        data class SubmitVideoStep(
            val newValue: String,
            val fieldKey: String?,
            val stepKey: String?
        ) : Effect
    }

    data class State(
        val upload: DataStateEmpty<Unit>,
        val currentStep: BankOnboardingVideoStepType,
        var showCameraRationalDialog: Boolean,
        var recordedVideoUri: Uri?,
        var confirmVideo: Boolean
    ) {
        companion object {
            /**
             * Starting state: the INTRO step, upload Empty, no recorded video, rationale dialog
             * hidden and video not confirmed.
             */
            val EMPTY = State(
                upload = DataStateEmpty.Empty,
                currentStep = BankOnboardingVideoStepType.INTRO,
                showCameraRationalDialog = false,
                recordedVideoUri = null,
                confirmVideo = false
            )
        }
    }
}
