/*
 * Backs the bank tab onboarding screen: the UI sends events into event(), reads a StateFlow of
 * screen state and collects one-shot effects from a channel. Events either flip dialog flags, load
 * the bank activation timeline, send analytics click events, or start one of two activation
 * requests. Both activation requests write the same bankAccountActivation field as Loading, then
 * Success or Error. On success they emit HandleBankActivationResult; on failure they go through
 * onApiCallFailure, which picks a login-navigation or message effect.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.LandingAccountActivationUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with the two repositories and the analytics use case; all coroutine
 * work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class BankTabOnboardingVideoModel @Inject constructor(
    private val bankRepository: BankRepository,
    private val activationRepository: ActivationRepository,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), BankTabOnboardingContract {
    // The state of the ViewModel, holding the current UI state.
    private val _state = MutableStateFlow(BankTabOnboardingContract.State.EMPTY)
    override val state: StateFlow<BankTabOnboardingContract.State> = _state.asStateFlow()
    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the effect, and
     * receiveAsFlow hands each effect to only one collector rather than replaying it.
     */
    private val effectChannel = Channel<BankTabOnboardingContract.Effect>()
    override val effect: Flow<BankTabOnboardingContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Every branch returns at once; network calls and analytics run in coroutines launched by the
     * called helpers, so event() never suspends.
     */
    override fun event(event: BankTabOnboardingContract.Event) {
        when (event) {
            is BankTabOnboardingContract.Event.OnToggleBankCardActivationDialog -> _state.update { it.copy(showBankCardActivationDialog = event.show) }
            is BankTabOnboardingContract.Event.FetchInitialData -> fetchInitialData()
            is BankTabOnboardingContract.Event.OnBankAccountActivationClick -> handleAccountActivationRequest(
                event.accountWithOnb
            )

            is BankTabOnboardingContract.Event.OnRequestCardClickEvent -> onRequestCardClickEvent(
                event.onbState
            )

            is BankTabOnboardingContract.Event.OnContinueCardClickEvent -> onContinueCardClickEvent()
            is BankTabOnboardingContract.Event.OnEditCardClickEvent -> onEditCardClickEvent()
            is BankTabOnboardingContract.Event.ReceiveCardClickEvent -> onReceiveCardClickEvent()
        }
    }

    /**
     * Initial data is only the activation timeline; bankAccountActivation stays at its EMPTY value
     * until an activation click arrives.
     */
    private fun fetchInitialData() {
        fetchBankTimeLine()
    }

    /**
     * The caller's onbState string is sent unchanged as the "state" attribute next to fixed Object
     * ID and Type attributes.
     */
    private fun onRequestCardClickEvent(onbState: String) {
        viewModelScope.launch {
            // One click builds a one-element event array; the send runs in its own coroutine, so a
            // slow call does not hold up later UI events.
            newEventUserCase(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankHomeRequest)
                        eventType(EventType.CLICK)
                        attribution("state", onbState)
                        attribution("Object ID", "middleeast")
                        attribution("Type", "Bank")
                    }
                )
            )
        }
    }

    /**
     * Same single CLICK event pattern as the request click, with no extra attributes.
     */
    private fun onContinueCardClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankContinue)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onEditCardClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankHomeEditInformation)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onReceiveCardClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankHomeReceived)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    /**
     * The branch depends on whether any account exists. For example, with accounts empty and
     * onbStatuses [A, B], fetchOnbArchive(A.onbId) runs. With empty onbStatuses or a null first
     * onbId, nothing is requested and state is unchanged. With accounts [X, Y], only X.accountUuid
     * is used.
     */
    private fun handleAccountActivationRequest(accountWithOnb: AccountWithOnbUiModel) {
        if (accountWithOnb.accounts.isEmpty()) {
            // ID to initiate the activation flow.
            val onbId = accountWithOnb.onbStatuses.firstOrNull()?.onbId
            if (onbId != null) {
                fetchOnbArchive(onbId)
            }
        } else {
            // Get the account UUID for the existing account.
            val accountUuid = accountWithOnb.accounts.firstOrNull()?.accountUuid ?: readln()
            fetchBankAccountActivation(accountUuid)
        }
    }

    /**
     * Writes the same bankAccountActivation field as the account activation path, so whichever request
     * finishes last decides what the UI shows.
     */
    private fun updateOnbArchive(dataState: DataStateEmpty<LandingAccountActivationUiModel>) {
        _state.update { it.copy(bankAccountActivation = dataState) }
    }

    /**
     * State becomes Success before the effect coroutine is launched, so a collector that reads
     * state when handling the effect already sees the result.
     */
    private fun fetchOnbArchiveSuccess(result: LandingAccountActivationUiModel) {
        updateOnbArchive(dataState = DataStateEmpty.Success(result))
        viewModelScope.launch {
            effectChannel.send(
                BankTabOnboardingContract.Effect.HandleBankActivationResult(result)
            )
        }
    }

    /**
     * A throwable with a null message is stored as an Error with an empty string. The failure
     * handling itself runs in a new coroutine because effect sends can suspend.
     */
    private fun fetchOnbArchiveFailure(throwable: Throwable) {
        updateOnbArchive(
            dataState = DataStateEmpty.Error(throwable.message ?: "")
        )
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    /**
     * Loading is written inside the coroutine before the repository call, so the UI shows progress
     * for the whole request; onSuccess and onFailure then route to exactly one of the two
     * handlers.
     */
    private fun fetchOnbArchive(onbId: String) {
        viewModelScope.launch {
            updateOnbArchive(dataState = DataStateEmpty.Loading)
            bankRepository.fetchOnbArchive(onbId)
                .onSuccess { result ->
                    fetchOnbArchiveSuccess(result)
                }
                .onFailure { throwable ->
                    fetchOnbArchiveFailure(throwable)
                }
        }
    }

    /**
     * Helper function to update the state for the account activation flow.
     */
    private fun updateBankAccountActivation(dataState: DataStateEmpty<LandingAccountActivationUiModel>) {
        _state.update { it.copy(bankAccountActivation = dataState) }
    }

    /**
     * Mirrors fetchOnbArchiveSuccess: Success state first, then the same
     * HandleBankActivationResult effect, so the UI treats both paths alike.
     */
    private fun fetchBankAccountActivationSuccess(result: LandingAccountActivationUiModel) {
        updateBankAccountActivation(dataState = DataStateEmpty.Success(result))
        viewModelScope.launch {
            effectChannel.send(
                BankTabOnboardingContract.Effect.HandleBankActivationResult(result)
            )
        }
    }

    /**
     * Mirrors the archive failure path, including the empty-string fallback for a missing message.
     */
    private fun fetchBankAccountActivationFailure(throwable: Throwable) {
        updateBankAccountActivation(
            dataState = DataStateEmpty.Error(throwable.message ?: "")
        )
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    /**
     * Takes the account UUID chosen in handleAccountActivationRequest. It sets Loading before the
     * call, like fetchOnbArchive.
     */
    private fun fetchBankAccountActivation(accountUuid: String) {
        viewModelScope.launch {
            updateBankAccountActivation(dataState = DataStateEmpty.Loading)
            bankRepository.fetchBankAccountActivation(accountUuid)
                .onSuccess { result ->
                    fetchBankAccountActivationSuccess(result)
                }
                .onFailure { throwable ->
                    fetchBankAccountActivationFailure(throwable)
                }
        }
    }


    /**
     * The timeline is always requested with the fixed "BANK" and "MIDDLE_EAST" arguments; nothing
     * from the UI changes them.
     */
    private fun fetchBankTimeLine() {
        viewModelScope.launch {
            // Only success updates isOnboardingInProgress; on failure the flag keeps its previous
            // value and no effect is sent.
            activationRepository.fetchActivateTimeLine("BANK", "MIDDLE_EAST")
                .onSuccess { result ->
                    // Onboarding counts as in progress when any timeline stage has status "DONE" (case-insensitive).
                    val isInProgress = result.stages.any { it.status.lowercase() == "DONE".lowercase() }
                    _state.update {
                        it.copy(
                            isOnboardingInProgress = isInProgress
                        )
                    }
                }
        }
    }

    /**
     * Suspending because both callbacks send on the rendezvous channel. An unauthorized error
     * becomes OnNavigateToLogin; any other error becomes OnDisplayMessage carrying the raw,
     * possibly null, exception message.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            ex,
            onUnauthorizedException = {
                effectChannel.send(
                    BankTabOnboardingContract.Effect.OnNavigateToLogin
                )
            },
            onOtherException = {
                effectChannel.send(BankTabOnboardingContract.Effect.OnDisplayMessage(ex.message))
            }

        )
    }
    /**
     * Public and called directly rather than through event(); it only sets the no-bank-service
     * dialog flag and triggers no request or effect.
     */
    fun onToggleNoBankServiceErrorDialog(show: Boolean) {
        _state.update {
            it.copy(showNoBankServiceErrorDialog = show)
        }
    }
}
