/*
 * Drives the bank onboarding screen: it holds a single immutable state, a one-shot effect stream,
 * and an event entry point that sends each UI event to a private handler. Network work runs in
 * viewModelScope coroutines. Each call first stores DataState.Loading, then Success or Error from
 * the repository Result, and failed timeline calls also go to onApiCallFailure, which turns the
 * error into a navigation or message effect. Creating the view model loads only the bank
 * promotion; the timeline loads on a FetchTimeLine event. Submitting a field value works only
 * after a timeline has loaded successfully, because the request body is built from the stored
 * timeline.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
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
class BankOnboardingViewModel @Inject constructor(
    private val activationRepository: ActivationRepository,
    private val generalRepository: GeneralRepository,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), BankOnboardingContract {

    /**
     * Starts from State.EMPTY, and every change goes through update, which applies its copy
     * atomically against the latest value.
     */
    private val _state = MutableStateFlow(BankOnboardingContract.State.EMPTY)
    override val state: StateFlow<BankOnboardingContract.State> = _state.asStateFlow()

    /**
     * A channel built with no arguments has rendezvous capacity, so send suspends until a
     * collector takes the effect, and receiveAsFlow gives each effect to only one collector.
     */
    private val effectChannel = Channel<BankOnboardingContract.Effect>()
    override val effect: Flow<BankOnboardingContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Loads the promotion as soon as the view model is created; the FetchInitialData event runs
     * the same load again, for example as a retry.
     */
    init {
        fetchInitialData()
    }

    override fun event(event: BankOnboardingContract.Event) {
        when (event) {
            is BankOnboardingContract.Event.FetchInitialData -> {
                fetchInitialData()
            }

            is BankOnboardingContract.Event.OnNextStepButtonClick -> {
                // If either key is null, the click is dropped: no request is sent and the state
                // does not change.
                if (event.stageKey != null && event.fieldKey != null)
                    submitUpdateToBankTimeLine(
                        value = event.value,
                        stageKey = event.stageKey,
                        fieldKey = event.fieldKey
                    )
            }

            is BankOnboardingContract.Event.GoToPreviousStep -> {
                updateCurrentStepToPreviousStep()
            }

            is BankOnboardingContract.Event.ToggleSejamActivationModal -> {
                _state.update {
                    it.copy(
                        showSejamActivationModal = event.show
                    )
                }
            }

            is BankOnboardingContract.Event.OnShowLimitedAccountSheet -> {
                // No event in this class sets showLimitedAccount back to false, so the flag stays
                // true once it is shown.
                _state.update {
                    it.copy(
                        showLimitedAccount = true
                    )
                }
            }

            is BankOnboardingContract.Event.OnSetScreenProp -> {
                _state.update {
                    it.copy(screenProp = event.prop)
                }
            }

            is BankOnboardingContract.Event.OnStartOnboarding -> {
                _state.update {
                    it.copy(isOnboardingStarted = true)
                }
            }

            is BankOnboardingContract.Event.FetchTimeLine -> {
                fetchBankTimeLine()
            }

            is BankOnboardingContract.Event.SubmitVisitEvent -> {
                submitVisitEvent()
            }

            is BankOnboardingContract.Event.OnStartOnboardingClickEvent -> {
                onStartOnboardingClickEvent()
            }

            is BankOnboardingContract.Event.OnBankPlayVideoClickEvent -> {
                onBankPlayVideoClickEvent()
            }
        }
    }

    private fun fetchInitialData() {
        fetchBankPromotion()
    }

    private fun updateCurrentStep(value: String) {
        _state.update {
            it.copy(
                currentStep = value
            )
        }
    }

    /**
     * Orders the stage keys by sort and moves back one place. Example: stages A(1), B(2), C(3)
     * with currentStep C give index 2, so the step becomes B. On A (index 0), or on a key that is
     * not found (index -1, so getOrNull(-2) is null), nothing changes. Nothing happens unless the
     * timeline is Success and a current step is set.
     */
    private fun updateCurrentStepToPreviousStep() {
        if (_state.value.timeLine is DataState.Success && _state.value.currentStep != null) {
            val steps = (_state.value.timeLine as DataState.Success).data.stages.sortedBy {
                it.sort
            }.map {
                it.key
            }
            val currentIndex = steps.indexOfFirst {
                it == _state.value.currentStep
            }
            val previousStep = steps.getOrNull(currentIndex - 1)
            if (currentIndex > 0 && previousStep != null) {
                updateCurrentStep(previousStep)
            }
        }
    }

    /**
     * Replaces the timeline and resets currentStep to the server's currentStage on Success, or to
     * null on Loading or Error. Any step the user reached by going back is therefore lost whenever
     * the timeline reloads.
     */
    private fun updateBankTimeLine(timeLine: DataState<ActivationTimeLineUiModel>) {
        _state.update {
            it.copy(
                timeLine = timeLine,
                currentStep = if (timeLine is DataState.Success) timeLine.data.currentStage else null
            )
        }
    }

    /**
     * Marks onboarding as in progress when any stage status equals "done", ignoring case. Every
     * successful fetch also closes the Sejam activation modal.
     */
    private fun fetchBankTimeLineSuccess(response: ActivationTimeLineUiModel) {
        updateBankTimeLine(timeLine = DataState.Success(response))
        val atLeastOnStepIsDone = response.stages.any { model ->
            model.status.lowercase() == "DONE".lowercase()
        }
        _state.update {
            it.copy(
                isOnboardingInProgress = atLeastOnStepIsDone,
                showSejamActivationModal = false
            )
        }
    }

    /**
     * A null exception message becomes an empty error string. onApiCallFailure suspends on the
     * channel send, so it runs in its own coroutine.
     */
    private fun fetchBankTimeLineFailure(exception: Throwable) {
        updateBankTimeLine(timeLine = DataState.Error(exception.message ?: ""))
        viewModelScope.launch {
            onApiCallFailure(exception)
        }
    }

    /**
     * The type and dsCode values are fixed. Because Loading is stored first, currentStep stays
     * null until the response arrives.
     */
    private fun fetchBankTimeLine() {
        viewModelScope.launch {
            updateBankTimeLine(timeLine = DataState.Loading)
            activationRepository.fetchActivateTimeLine(
                type = "BANK",
                dsCode = "MIDDLE_EAST"
            ).onSuccess {
                fetchBankTimeLineSuccess(it)
            }.onFailure {
                fetchBankTimeLineFailure(it)
            }
        }
    }

    private fun updateBankPromotion(bankPromotion: DataState<BankPromotionUiModel>) {
        _state.update {
            it.copy(
                bankPromotion = bankPromotion,
            )
        }
    }

    private fun fetchBankPromotionSuccess(response: BankPromotionUiModel) {
        updateBankPromotion(
            bankPromotion = DataState.Success(response)
        )
    }

    private fun fetchBankPromotionFailure(exception: Throwable) {
        updateBankPromotion(
            bankPromotion = DataState.Error(exception.message ?: "")
        )
    }

    /**
     * Loads the promotion on its own; its result never touches the timeline or currentStep.
     */
    private fun fetchBankPromotion() {
        viewModelScope.launch {
            updateBankPromotion(bankPromotion = DataState.Loading)
            generalRepository.fetchBankPromotion()
                .onSuccess {
                    fetchBankPromotionSuccess(it)
                }.onFailure {
                    fetchBankPromotionFailure(it)
                }

        }
    }

    /**
     * Does the same state change as updateBankTimeLine. The difference lies in the callers: the
     * submit success path does not recompute isOnboardingInProgress and does not close the Sejam
     * modal.
     */
    private fun updateToBankTimeLine(timeLine: DataState<ActivationTimeLineUiModel>) {
        _state.update {
            it.copy(
                timeLine = timeLine,
                currentStep = if (timeLine is DataState.Success) timeLine.data.currentStage else null
            )
        }
    }

    private fun fetchToBankTimeLineSuccess(response: ActivationTimeLineUiModel) {
        updateToBankTimeLine(timeLine = DataState.Success(response))
    }

    private fun fetchToBankTimeLineFailure(exception: Throwable) {
        updateToBankTimeLine(timeLine = DataState.Error(exception.message ?: ""))
        viewModelScope.launch {
            onApiCallFailure(exception)
        }
    }

    /**
     * The body is built from the stored timeline before Loading is set. This order is required:
     * once the state holds Loading, prepareTimeLineAsBody would return null and the submit would
     * stop. The sent body's currentStage is replaced with the submitted stageKey, and a successful
     * call updates the state only when the returned model is non-null.
     */
    private fun submitUpdateToBankTimeLine(value: String, stageKey: String, fieldKey: String) {
        viewModelScope.launch {
            val body = prepareTimeLineAsBody(
                value = value,
                stageKey = stageKey,
                fieldKey = fieldKey
            ) ?: return@launch

            val tempBody = body.copy(currentStage = stageKey)

            updateToBankTimeLine(timeLine = DataState.Loading)
            activationRepository.submitActivationInfo(body = tempBody)
                .onSuccess {
                    it?.let { fetchToBankTimeLineSuccess(response = it) }
                }
                .onFailure {
                    fetchToBankTimeLineFailure(exception = it)
                }
        }
    }

    /**
     * Returns null, which makes the submit do nothing, whenever the timeline is not
     * DataState.Success, for example while it is still loading or after an error.
     */
    private fun prepareTimeLineAsBody(
        value: String,
        stageKey: String,
        fieldKey: String,
    ): ActivationTimeLineUiModel? {
        val currentTimeLine = _state.value.timeLine

        if (currentTimeLine is DataState.Success) {
            return updateTimeLineWithNewValue(
                activationTimeLine = currentTimeLine.data,
                newValue = value,
                stageKey = stageKey,
                fieldKey = fieldKey
            )
        }
        return null
    }

    /**
     * Copies the timeline and replaces only the value of the field that matches both keys.
     * Example: stageKey "S1" and fieldKey "F2" change the value of F2 inside S1 and keep every
     * other stage and field object as it was. If either key matches nothing, an unchanged copy is
     * returned and still sent.
     */
    private fun updateTimeLineWithNewValue(
        activationTimeLine: ActivationTimeLineUiModel,
        newValue: String,
        stageKey: String,
        fieldKey: String
    ): ActivationTimeLineUiModel {
        val updatedStages = activationTimeLine.stages.map { stage ->
            if (stage.key == stageKey) {
                val updatedFields = stage.fields.map { field ->
                    if (field.key == fieldKey) {
                        field.copy(
                            value = newValue
                        )
                    } else {
                        field
                    }
                }
                stage.copy(fields = updatedFields)
            } else {
                stage
            }
        }
        return activationTimeLine.copy(stages = updatedStages)
    }

    /**
     * Sends the two visit events from separate child coroutines, so neither waits for the other.
     * Only the second event sets an event type.
     */
    private fun submitVisitEvent() {
        viewModelScope.launch {
            launch {
                newEventUserCase.invoke(
                    createEvent {
                        this.event(AppEvent.VisitBankStaging)
                    }
                )
            }

            launch {
                newEventUserCase.invoke(
                    createEvent {
                        this.event(AppEvent.VisitBankOnboarding)
                        this.eventType(EventType.VISIT)
                    }
                )
            }
        }
    }

    /**
     * Records the start click with fixed "Object ID" and "Type" attributions.
     */
    private fun onStartOnboardingClickEvent() {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    this.event(AppEvent.ClickButtonBankStart)
                    this.eventType(EventType.CLICK)
                    this.attribution(key = "Object ID", value = "middleeast")
                    this.attribution(key = "Type", value = "Bank")
                }
            )
        }
    }

    /**
     * Records a video click event with no attributions.
     */
    private fun onBankPlayVideoClickEvent() {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    this.event(AppEvent.ClickButtonBankVideo)
                    this.eventType(EventType.CLICK)
                }
            )
        }
    }

    /**
     * handleHttpException chooses the branch. An unauthorized error sends a navigate-to-login
     * effect, and any other error sends a message effect carrying the exception's message, which
     * can be null. Each send suspends until the screen collects it.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            exception = ex,
            onUnauthorizedException = {
                effectChannel.send(BankOnboardingContract.Effect.OnNavigateToLogin)
            },
            onOtherException = {
                effectChannel.send(BankOnboardingContract.Effect.OnDisplayMessage(ex.message))
            }
        )
    }
}
