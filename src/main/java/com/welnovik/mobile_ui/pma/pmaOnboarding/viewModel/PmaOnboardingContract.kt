/*
 * Defines the contract between the onboarding screen and its view model as three nested types: the
 * screen's State, the Event inputs it can send, and the one-off Effect outputs. State is one
 * immutable snapshot of the whole flow, covering the activation timeline, plan data, amount and
 * payment method, survey progress, contract list, OTP exchange and receipt upload. State.EMPTY is
 * the starting snapshot. Events carry the identifiers and raw input each action needs, and Effects
 * carry messages or a login redirect outside the state.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel

import android.net.Uri
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.PmaContractListUiModel
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import com.welnovik.domain.repository.activation.model.PmaContractResponseOtpUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.domain.repository.general.model.PmaPlanSettingRootUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.domain.repository.recommendation.model.SurveyQuestionUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import java.util.HashMap
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Supplies the type arguments to UnidirectionalViewModel, so an implementing view model accepts
 * Event, emits Effect and exposes State.
 */
interface PmaOnboardingContract :
    UnidirectionalViewModel<PmaOnboardingContract.Event, PmaOnboardingContract.Effect, PmaOnboardingContract.State> {

    /**
     * Remote results are wrapped in DataState or DataStateEmpty so each one can report its own
     * load status. Each change means building a new copy, since every field is a val.
     */
    data class State(
        val timeLine: DataState<ActivationTimeLineUiModel>,
        val currentStep: String?,
        val isOnboardingStarted: Boolean,
        val isOnboardingInProgress: Boolean,
        val isPaymentStarted: Boolean,
        val pmaSetting: DataState<ImmutableList<PmaPlanSettingRootUiModel>>,
        val pma: DataState<PmaPlanDetailUiModel>,
        val amount: TextInputEntry,
        val selectedPaymentMethod: PaymentMethodUiModel?,
        val isSurveyCompleted: Boolean,
        val userSurveyId: String,
        val isQuestionLoading: Boolean,
        val totalQuestionCount: Int,
        val surveyQuestions: ImmutableList<SurveyQuestionUiModel>,
        val score: Int,
        val riskTaking: String,
        val pmaContractList: DataState<PmaContractListUiModel>,
        val showConfirmUserInfoModal: Boolean,
        val otpCode: String,
        val otpResponse: DataStateEmpty<PmaContractResponseOtpUiModel>,
        val imageUploadState: DataStateEmpty<String>,
        val pmaContractRequestOtp: DataStateEmpty<PmaContractRequestOtpUiModel>
    ) {
        companion object {
            /**
             * Starting snapshot, with isOnboardingInProgress set to true and the other flags
             * false. timeLine, pmaSetting, pma, pmaContractList and otpResponse begin as Loading,
             * while imageUploadState and pmaContractRequestOtp begin as Empty. Counters and scores
             * start at 0 and text fields start empty.
             */
            val EMPTY = State(
                timeLine = DataState.Loading,
                currentStep = null,
                isOnboardingStarted = false,
                isOnboardingInProgress = true,
                isPaymentStarted = false,
                pmaSetting = DataState.Loading,
                pma = DataState.Loading,
                amount = TextInputEntry.EMPTY,
                selectedPaymentMethod = null,
                isSurveyCompleted = false,
                userSurveyId = "",
                isQuestionLoading = false,
                totalQuestionCount = 0,
                surveyQuestions = persistentListOf(),
                score = 0,
                riskTaking = "",
                pmaContractList = DataState.Loading,
                showConfirmUserInfoModal = false,
                otpCode = "",
                otpResponse = DataStateEmpty.Loading,
                imageUploadState = DataStateEmpty.Empty,
                pmaContractRequestOtp = DataStateEmpty.Empty
            )
        }
    }

    /**
     * Each event carries the values its handler needs, such as the onboarding uuid, rather than
     * reading them from State.
     */
    sealed interface Event {
        /**
         * onbUuid may be null here, unlike the survey and contract events, and amount is already a
         * Long.
         */
        data class FetchTimeLine(val dsCode: String, val onbUuid: String?, val amount: Long) :
            Event
        data class FetchPmaPlan(val dsCode: String) : Event
        /**
         * The amount arrives as raw text, together with the Long minimum it is checked against.
         */
        data class OnAmountChanged(val minAmount: Long, val amount: String) : Event
        data class OnSelectPaymentMethod(val item: PaymentMethodUiModel) : Event
        data object TogglePaymentStarted : Event
        data class StartSurvey(val onbUuid: String) : Event
        data class SubmitSurveyAnswer(
            val answerId: String,
            val questionId: String,
            val userSurveyId: String
        ) : Event

        data class FetchLastCompletedSurvey(val onbUuid: String) : Event
        data class FetchPmaContracts(val onbUuid: String) : Event
        /**
         * Both the stage key and the field map may be null. fieldKeyValue is a mutable
         * java.util.HashMap, so equality between two of these events compares the map's contents
         * at the moment of comparison.
         */
        data class OnNextStepButtonClick(
            val stageKey: String?,
            val fieldKeyValue: HashMap<String, String>?
        ) : Event
        data class OnToggleConfirmUserInfoModal(val show: Boolean) : Event
        data class SubmitRequestPmaContractOtp(val onbUuid: String) : Event
        data class UpdateOtpCode(val code: String) : Event
        data class UpdateOtpTimer(val timerValue: Int) : Event
        data object ResetOtpCode : Event
        /**
         * Carries a content Uri for the picked image. The uuid may be null.
         */
        data class UploadReceiptImage(val imageUri: Uri, val uuid: String?) : Event
        data object ClearReceiptImage : Event
        data object GoToPreviousStep : Event
        data class GoToStep(val step: String) : Event

        /**
         * attributes defaults to an empty persistent list, so an interaction can be sent with the
         * event alone.
         */
        data class SendUserInteractionEvent(
            val event: AppEvent,
            val attributes: ImmutableList<Pair<String, String>> = persistentListOf()
        ) : Event
    }

    /**
     * One-off outputs the screen acts on once, such as showing a possibly null message or moving
     * to login, rather than values kept in State.
     */
    sealed interface Effect {
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}
