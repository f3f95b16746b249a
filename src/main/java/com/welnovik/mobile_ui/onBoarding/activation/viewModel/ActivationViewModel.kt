/*
 * Drives a multi-stage account activation screen: it loads a timeline of stages from
 * ActivationRepository, keeps the user's typed inputs in State, and submits the current stage's
 * value back as a modified copy of the whole timeline. UI events enter through event(), which
 * routes them to handlers that change the single MutableStateFlow with copy. Each input handler
 * writes its value to state first and then recomputes isButtonEnable from the current stage name,
 * so the order of those calls matters. Server responses replace the timeline and the derived
 * TimeLineStep list, while failures go to onApiCallFailure, which sends one-shot Effects through a
 * rendezvous channel. Analytics visit and click events are fired separately in viewModelScope.
 */
package com.welnovik.mobile_ui.onBoarding.activation.viewModel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.appAuth.AppAuthManager
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto
import com.welnovik.designSystem.timeline.TimeLineStep
import com.welnovik.designSystem.timeline.TimeLineStepStatus
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_3
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.NationalCodeValidation
import com.welnovik.domain.usecase.core.validation.PasswordValidationResult
import com.welnovik.domain.usecase.core.validation.PasswordValidationUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import com.welnovik.mobile_ui.onBoarding.activation.model.ActivationFieldType
import com.welnovik.mobile_ui.onBoarding.activation.model.ActivationStageType
import com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationContract.Effect
import com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationContract.Event
import com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Longer national-code input is dropped whole in event(), so the stored value never exceeds 10
 * characters; pasting 11 digits leaves the previous value in place.
 */
private const val NATIONAL_CODE_MAX_LENGTH = 10
/**
 * The same kind of cap, 25 characters, applies to both password fields; an over-long edit is
 * ignored rather than truncated.
 */
private const val PASSWORD_MAX_LENGTH = 25

@HiltViewModel
class ActivationViewModel @Inject constructor(
    private val repository: ActivationRepository,
    private val nationalCodeValidation: NationalCodeValidation,
    private val passwordValidationUseCase: PasswordValidationUseCase,
    private val newEventUserCase: NewEventUserCase,
    private val appAuthManager: AppAuthManager,
    private val profileCacheManager: CacheManager<ProfileDto>
) : ViewModel(), ActivationContract {
    /**
     * All state changes go through update with copy, which applies each change atomically, so
     * updates from different coroutines are not lost.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State> = _state.asStateFlow()
    /**
     * With the default rendezvous capacity, send suspends until the UI collects the effect, and
     * receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<Effect>()
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Length-capped inputs return early here, so neither the credentials nor the button state
     * change for them.
     */
    override fun event(event: Event) {
        when (event) {
            is Event.FetchInitialData -> fetchTimeLine(event.fundId)

            is Event.OnNextStepClick -> onNextStepClick()
            is Event.OnTryAgain -> onNextStepClick()
            is Event.OnRevokeUserToken -> {
                // Forces a token refresh, then clears the cached profile inside viewModelScope, so
                // the clear is cancelled if the ViewModel is cleared first.
                appAuthManager.forceRefreshToken()
                viewModelScope.launch { profileCacheManager.clear() }
            }

            is Event.OnToggleRuleCheckbox -> onToggleRuleCheckbox(event.isChecked)
            is Event.OnNationalCodeChanged -> {
                if (event.value.length > NATIONAL_CODE_MAX_LENGTH) return
                onNationalCodeChanged(event.value)
            }

            is Event.OnOtpCodeChanged -> onOtpCodeChanged(event.value, event.isCompleted)
            is Event.OnPasswordChanged -> {
                if (event.value.length > PASSWORD_MAX_LENGTH) return
                onPasswordChanged(event.value)
            }

            is Event.OnConfirmPasswordChanged -> {
                if (event.value.length > PASSWORD_MAX_LENGTH) return
                onConfirmPasswordChanged(event.value)
            }

            is Event.SubmitVisitEvent -> submitVisitEvent()
            is Event.OnNationalCodeSubmitClickEvent -> onNationalCodeSubmitClickEvent()
            is Event.OnOTPSubmitClickEvent -> onOTPSubmitClickEvent()
            is Event.OnPasswordSetClickEvent -> onPasswordSetClickEvent()
            is Event.OnConfirmClickEvent -> onConfirmClickEvent()
        }
    }

    /**
     * Only stores the confirmation; the password criteria were already computed from the password,
     * so the button check compares the two strings against the stored validation.
     */
    private fun onConfirmPasswordChanged(value: String) {
        val newCredentials = _state.value.credentials.copy(confirmPassword = value)
        updateCredentials(newCredentials)
        handleButtonEnabled()
    }

    /**
     * The validation must be stored before handleButtonEnabled runs, because the button check
     * reads passwordValidation.allCriteriaAreResolved from state rather than taking it as an
     * argument.
     */
    private fun onPasswordChanged(value: String) {
        val newCredentials = _state.value.credentials.copy(password = value)
        updateCredentials(newCredentials)
        val passwordValidation = passwordValidationUseCase.invoke(value)
        updateValidations(passwordValidation)
        handleButtonEnabled()
    }

    private fun updateValidations(validations: PasswordValidationResult) {
        _state.update { it.copy(passwordValidation = validations) }
    }

    /**
     * The completion flag comes from the OTP input; it is passed on because handleButtonEnabled
     * toggles the OTP-stage button only when a flag is given.
     */
    private fun onOtpCodeChanged(value: String, isCompleted: Boolean) {
        val newCredentials = _state.value.credentials.copy(otpCode = value)
        updateCredentials(newCredentials)
        handleButtonEnabled(isCompleted)
    }

    private fun onNationalCodeChanged(value: String) {
        val newCredentials = _state.value.credentials.copy(nationalCode = value)
        updateCredentials(newCredentials)
        handleButtonEnabled()
    }

    /**
     * Rule acceptance only affects the button on the national-code stage.
     */
    private fun onToggleRuleCheckbox(isChecked: Boolean) {
        updateIsRuleConfirmed(isChecked)
        handleButtonEnabled()
    }

    private fun updateIsRuleConfirmed(isChecked: Boolean) {
        _state.update { it.copy(isRuleConfirmed = isChecked) }
    }

    /**
     * Recomputes isButtonEnable from the current stage name and the latest state. Nothing happens
     * before the timeline has loaded successfully, or for stage names that are not listed. Callers
     * must write their new input to state first, since the values are read back from _state here.
     * For example, with the rules checked and a code that nationalCodeValidation accepts, the
     * national-code button is enabled, and unchecking the rules disables it.
     */
    private fun handleButtonEnabled(isOtpCompleted: Boolean? = null) {
        val data = (_state.value.timeLine as? DataState.Success)?.data ?: return
        val currentStage = data.currentStage

        when (currentStage) {
            ActivationStageType.NationalCode.name -> {
                val isChecked = _state.value.isRuleConfirmed
                val isValidNationalCode = nationalCodeValidation(_state.value.credentials.nationalCode)
                updateIsButtonEnabled(isChecked && isValidNationalCode)
            }

            ActivationStageType.Sejam.name -> {
                // Without a flag, for example when the call comes from onToggleRuleCheckbox, this
                // stage keeps its current button state.
                if (isOtpCompleted != null) updateIsButtonEnabled(isOtpCompleted)
            }

            ActivationStageType.SetPassword.name -> {
                val hasConfirmedPassword = isPasswordValid(
                    _state.value.credentials.password,
                    _state.value.credentials.confirmPassword,
                    _state.value.passwordValidation.allCriteriaAreResolved
                )
                updateIsButtonEnabled(hasConfirmedPassword)
            }

            // The message stage needs no input, so its button is always enabled.
            ActivationStageType.Message.name -> updateIsButtonEnabled(true)
        }
    }

    private fun updateIsButtonEnabled(isEnabled: Boolean) {
        _state.update { it.copy(isButtonEnable = isEnabled) }
    }

    private fun isPasswordValid(
        password: String,
        confirmPassword: String,
        allCriteriaAreResolved: Boolean
    ): Boolean {
        // A password and confirmation that differ by one character return false even when every
        // criterion passes; two empty strings also return false.
        return password.isNotEmpty() && password == confirmPassword && allCriteriaAreResolved
    }

    /**
     * Submits the value of the first field of the current stage. It returns silently when the
     * timeline is not loaded or the stage has no fields, and getActiveStep throws if no stage key
     * equals currentStage.
     */
    private fun onNextStepClick() {
        val currentStage =
            (_state.value.timeLine as? DataState.Success)?.data ?: return
        val activeStep = getActiveStep(currentStage)
        val stageKey = activeStep.key
        val fieldKey = activeStep.fields.firstOrNull()?.key ?: return
        val value = getValueForFieldKey(_state.value.credentials, fieldKey)
        submitCurrentStage(value, stageKey, fieldKey)
    }

    /**
     * Any key not listed here yields an empty string, and that empty string is still submitted.
     */
    private fun getValueForFieldKey(
        credentials: ActivationCredentials,
        key: String
    ): String = when (key) {
        ActivationFieldType.NationalCode.name -> credentials.nationalCode
        ActivationFieldType.OtpCode.name -> credentials.otpCode
        ActivationFieldType.Password.name -> credentials.password
        else -> ""
    }

    /**
     * Stores the new timeline and its rendered steps, then prefills the national code from the
     * server's field value, using an empty string when that value is null. The button starts
     * enabled only on the message stage; other stages wait for input events. first throws
     * NoSuchElementException if the response has no national-code stage.
     */
    private fun onFetchTimeLineSuccess(response: ActivationTimeLineUiModel) {
        updateTimeLine(DataState.Success(response))
        updateTimeLineSteps(convertToTimeLineSteps(response))
        // Prefill the national code from the national code stage's first field
        val nationalCode = response.stages
            .first { it.key == ActivationStageType.NationalCode.name }
            .fields.firstOrNull()?.value ?: ""
        val newCredentials = _state.value.credentials.copy(
            nationalCode = nationalCode
        )
        updateCredentials(newCredentials)
        updateIsButtonEnabled(response.currentStage == ActivationStageType.Message.name)
    }

    /**
     * onApiCallFailure suspends until the UI takes the effect, so the Error state is set only
     * after that. An exception without a message becomes an Error with an empty string.
     */
    private suspend fun onFetchTimeLineError(ex: Throwable) {
        onApiCallFailure(ex)
        updateTimeLine(DataState.Error(ex.message ?: ""))
    }

    /**
     * Fetches the timeline for a fixed type key and the optional fund id. The failure path is a
     * lambda because onFetchTimeLineError suspends, and only the inline onFailure lambda may call
     * it.
     */
    private fun fetchTimeLine(fundId: String?) {
        viewModelScope.launch {
            repository.fetchActivateTimeLine("SEJAM", fundId)
                .onSuccess(::onFetchTimeLineSuccess)
                .onFailure { onFetchTimeLineError(it) }
        }
    }

    /**
     * Replaces the timeline and the steps with the server response, which may carry a new
     * currentStage; credentials and isButtonEnable are left unchanged.
     */
    private fun onSubmitCurrentStageSuccess(response: ActivationTimeLineUiModel) {
        updateTimeLine(DataState.Success(response))
        updateTimeLineSteps(convertToTimeLineSteps(response))
        updateButtonLoading(false)
    }

    /**
     * This is passed to onFailure as a plain function reference, so it cannot suspend. It
     * therefore launches a coroutine to send the effect, and the loading flag clears only after
     * the UI has collected that effect.
     */
    private fun onSubmitCurrentStageError(ex: Throwable) {
        viewModelScope.launch {
            onApiCallFailure(ex)
            updateButtonLoading(false)
        }
    }

    /**
     * The body is built before loading is turned on, so a missing timeline returns without leaving
     * the button in a loading state. The success or error handler clears loading.
     */
    private fun submitCurrentStage(value: String, stageKey: String, fieldKey: String) {
        val body = updateStageBody(value, stageKey, fieldKey) ?: return

        updateButtonLoading(true)
        viewModelScope.launch {
            repository.submitActivationInfo(body)
                .onSuccess(::onSubmitCurrentStageSuccess)
                .onFailure(::onSubmitCurrentStageError)
        }
    }

    internal fun updateButtonLoading(isLoading: Boolean) {
        _state.update { it.copy(isButtonLoading = isLoading) }
    }

    /**
     * Null unless the timeline is loaded; otherwise a copy of it with the one field set to code.
     */
    private fun updateStageBody(code: String, stageKey: String, fieldKey: String): ActivationTimeLineUiModel? =
        (_state.value.timeLine as? DataState.Success)?.data?.let {
            updateNationalCodeValue(it, code, stageKey, fieldKey)
        }

    /**
     * Returns a copy in which only the field fieldKey inside stage stageKey holds newValue. Every
     * other stage and field object is reused, and if no key matches, the result equals the input.
     * The whole timeline, not just the one field, is what gets submitted.
     */
    private fun updateNationalCodeValue(
        activationTimeLine: ActivationTimeLineUiModel,
        newValue: String, stageKey: String, fieldKey: String
    ): ActivationTimeLineUiModel {
        val updatedStages = activationTimeLine.stages.map { stage ->
            if (stage.key == stageKey) { // Find the stage
                val updatedFields = stage.fields.map { field ->
                    if (field.key == fieldKey) { // Find the field
                        field.copy(value = newValue) // Modify the value
                    } else field
                }
                stage.copy(fields = updatedFields) // Update fields
            } else stage
        }
        return activationTimeLine.copy(stages = updatedStages) // Return modified object
    }

    private fun updateCredentials(newCredentials: ActivationCredentials) {
        _state.update { it.copy(credentials = newCredentials) }
    }

    private fun updateTimeLine(newState: DataState<ActivationTimeLineUiModel>) {
        _state.update { it.copy(timeLine = newState) }
    }

    private fun updateTimeLineSteps(newState: ImmutableList<TimeLineStep>) {
        _state.update { it.copy(timeLineSteps = newState) }
    }

    /**
     * Sorts the stages by sort and renders one step per stage, taking status and colours from its
     * sorted index. getActiveStepIndex sorts the same way, so the indices line up, and a null
     * title becomes an empty string.
     */
    private fun convertToTimeLineSteps(timeLine: ActivationTimeLineUiModel): ImmutableList<TimeLineStep> =
        timeLine.stages.sortedBy { it.sort }.mapIndexed { index, step ->
            val (topBackgroundColor, bottomBackgroundColor) = getStepColors(timeLine, index)
            TimeLineStep(
                step.title ?: "",
                getTimeLineStepStatus(timeLine, index),
                topBackgroundColor,
                bottomBackgroundColor,
            )
        }.toImmutableList()

    /**
     * Returns the index, in sort order, of the stage whose key equals currentStage, or -1 when
     * none matches, which makes every step NOT_REACHED.
     */
    private fun getActiveStepIndex(timeLine: ActivationTimeLineUiModel): Int =
        timeLine.stages.sortedBy { it.sort }.indexOfFirst { it.key == timeLine.currentStage }

    private fun getActiveStep(timeLine: ActivationTimeLineUiModel): StageUiModel =
        timeLine.stages.first { it.key == timeLine.currentStage }

    /**
     * With active index 2, indices 0 and 1 are PASSED, index 2 is CURRENT, and index 3 onward is
     * NOT_REACHED.
     */
    private fun getTimeLineStepStatus(
        steps: ActivationTimeLineUiModel,
        index: Int
    ): TimeLineStepStatus {
        val activeIndex = getActiveStepIndex(steps)
        return when {
            index < activeIndex -> return TimeLineStepStatus.PASSED
            index == activeIndex -> return TimeLineStepStatus.CURRENT
            else -> return TimeLineStepStatus.NOT_REACHED
        }
    }

    /**
     * Returns the top and bottom background colours for a step, where null means no colour. With
     * four stages and active index 2, index 0 gets Gray4 to null, index 1 Gray4 to Gray4, index 2
     * Gray_3 to Gray4, and the last, index 3, null to Gray_3. A single-stage timeline gets null to
     * null.
     */
    private fun getStepColors(data: ActivationTimeLineUiModel, index: Int): Pair<Color?, Color?> {
        val activeStepIndex = getActiveStepIndex(data)
        return when {
            index < activeStepIndex -> if (index == 0) Gray4 to null else Gray4 to Gray4
            index == activeStepIndex -> when {
                index == 0 -> if (data.stages.size == 1) null to null else Gray_3 to null
                index == data.stages.lastIndex -> null to Gray4
                else -> Gray_3 to Gray4
            }

            else -> {
                if (index == data.stages.lastIndex) null to Gray_3 else
                    Gray_3 to Gray_3
            }
        }
    }

    /**
     * The analytics calls are launched without waiting, so they do not delay the state update, and
     * they are cancelled along with the ViewModel.
     */
    private fun submitVisitEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.VisitSignUp)
                }
            )
        }
    }

    /**
     * Sends a click event with two fixed attributions; the OTP and password-set events below send
     * the same pair, while onConfirmClickEvent sends none.
     */
    private fun onNationalCodeSubmitClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonSignUpNationalCodeSubmit)
                    eventType(EventType.CLICK)
                    attribution(
                        key = "Object ID",
                        value = "middleeast"
                    )
                    attribution(
                        key = "Type",
                        value = "Bank"
                    )
                }
            )
        }
    }

    private fun onOTPSubmitClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonSignUpOTPSubmit)
                    eventType(EventType.CLICK)
                    attribution(
                        key = "Object ID",
                        value = "middleeast"
                    )
                    attribution(
                        key = "Type",
                        value = "Bank"
                    )
                }
            )
        }
    }

    private fun onPasswordSetClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonSignUpPasswordSet)
                    eventType(EventType.CLICK)
                    attribution(
                        key = "Object ID",
                        value = "middleeast"
                    )
                    attribution(
                        key = "Type",
                        value = "Bank"
                    )
                }
            )
        }
    }

    private fun onConfirmClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonSignUpConfirm)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    /**
     * The onUnauthorizedException callback navigates to login, and onOtherException displays the exception message.
     * Both suspend until the effect is collected.
     */
    internal suspend fun onApiCallFailure(ex: Throwable) = handleHttpException(
        exception = ex,
        onUnauthorizedException = { effectChannel.send(Effect.OnNavigateToLogin) },
        onOtherException = { effectChannel.send(Effect.OnDisplayMessage(ex.message)) }
    )
}
