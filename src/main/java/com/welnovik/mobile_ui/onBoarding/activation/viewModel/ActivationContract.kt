/*
 * Describes the activation onboarding screen as one unidirectional contract: a single immutable
 * State, the user Events the view model takes in, and one-shot Effects it sends out. The three
 * nested types are bound together as the type parameters of UnidirectionalViewModel. The events
 * cover national-code entry, OTP entry, password setup, rule confirmation, retry and token
 * revocation.
 */
package com.welnovik.mobile_ui.onBoarding.activation.viewModel

import com.welnovik.designSystem.timeline.TimeLineStep
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.usecase.core.validation.PasswordValidationResult
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList

interface ActivationContract :
    UnidirectionalViewModel<ActivationContract.Event, ActivationContract.Effect, ActivationContract.State> {
    data class State(
        val timeLine: DataState<ActivationTimeLineUiModel>,
        val timeLineSteps: ImmutableList<TimeLineStep>?,
        val credentials: ActivationCredentials,
        val isRuleConfirmed: Boolean,
        val isButtonEnable: Boolean,
        val isButtonLoading: Boolean,
        val passwordValidation: PasswordValidationResult
    ) {
        companion object {

            /**
             * Starting state: the timeline is Loading, the credentials and password validation are
             * empty, and the button is both disabled and not loading.
             */
            val EMPTY = State(
                timeLine = DataState.Loading,
                timeLineSteps = null,
                credentials = ActivationCredentials.EMPTY,
                isRuleConfirmed = false,
                isButtonEnable = false,
                isButtonLoading = false,
                passwordValidation = PasswordValidationResult.EMPTY,
            )
        }
    }

    sealed interface Event {
        data class FetchInitialData(val fundId: String?) : Event
        data class OnNationalCodeChanged(val value: String) : Event
        data object OnNationalCodeSubmitClickEvent : Event
        /**
         * Carries the current OTP text together with a completion flag.
         */
        data class OnOtpCodeChanged(
            val value: String,
            val isCompleted: Boolean,
        ) : Event

        data object OnOTPSubmitClickEvent : Event


        data class OnPasswordChanged(val value: String) : Event
        data class OnConfirmPasswordChanged(val value: String) : Event
        data object OnPasswordSetClickEvent : Event
        data class OnToggleRuleCheckbox(val isChecked: Boolean) : Event
        data object OnConfirmClickEvent : Event
        data object OnTryAgain : Event

        data object SubmitVisitEvent : Event

        data object OnNextStepClick : Event

        data object OnRevokeUserToken : Event
    }

    sealed interface Effect {
        /**
         * The message is nullable.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}
