/*
 * Runs the bank card settings screen by turning UI events into state changes and one-shot effects.
 * Modal flags live in a single state flow. Effects such as opening a browser, going to login or
 * showing a message go out through a channel that the screen reads as a flow. Both the block
 * request and the set-PIN request ask the repository for a bank redirect link. On success the
 * block modal closes and the link is emitted. On failure the error goes to HTTP error handling.
 */
package com.welnovik.mobile_ui.bank.setting.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.CardSettingLinkUiModel
import com.welnovik.mobile_ui.bank.setting.screen.model.ActionOnBankCard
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
class BankCardSettingViewModel @Inject constructor(
    private val bankRepository: BankRepository,
) : ViewModel(), BankCardSettingContract {

    private val _state = MutableStateFlow(BankCardSettingContract.State.EMPTY)
    override val state: StateFlow<BankCardSettingContract.State> = _state.asStateFlow()

    /**
     * A Channel with default capacity is a rendezvous channel, so send suspends until the screen
     * collects, and each effect goes to one collector instead of being replayed like state.
     */
    private val effectChannel = Channel<BankCardSettingContract.Effect>()
    override val effect: Flow<BankCardSettingContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Both fetch events reach the same repository call and differ only in the ActionOnBankCard
     * value passed along with the event's uuid.
     */
    override fun event(event: BankCardSettingContract.Event) {
        when (event) {
            is BankCardSettingContract.Event.OnBlockAccount ->
                fetchCardSettingLinkToBank(action = ActionOnBankCard.Block, uuid = event.uuid)
            is BankCardSettingContract.Event.OnChangeAccountFirstPassword ->
                fetchCardSettingLinkToBank(action = ActionOnBankCard.SetPin, uuid = event.uuid)
            is BankCardSettingContract.Event.ToggleBlockAccountConfirmationModal -> updateBlockAccountModalVisibility(
                event.show
            )

            is BankCardSettingContract.Event.ToggleShareModal -> _state.update { state ->
                state.copy(
                    showShareModal = event.show,
                )
            }
        }
    }

    private fun updateBlockAccountModalVisibility(show: Boolean) {
        _state.update { state ->
            state.copy(
                showBlockAccountModal = show,
            )
        }

    }

    private fun fetchCardSettingLinkToBank(action: ActionOnBankCard, uuid: String) {
        fun fetchSuccess(info: CardSettingLinkUiModel) {
            // This closes the block confirmation modal for every successful action, including
            // SetPin, before the browser effect is queued.
            updateBlockAccountModalVisibility(show = false)///close modal
            viewModelScope.launch {
                effectChannel.send(
                    BankCardSettingContract.Effect.OpenLinkOnBrowser(
                        link = info.redirectLink,
                        action = action,
                    )
                )
            }
        }

        fun fetchFailure(throwable: Throwable) {
            // onApiCallFailure suspends on channel sends, so failure handling needs its own
            // coroutine.
            viewModelScope.launch {
                onApiCallFailure(throwable)
            }
        }

        viewModelScope.launch {
            // The action is sent as its name string together with the account uuid, and the result
            // is split into the success and failure handlers.
            bankRepository.fetchCardSettingLinkToBank(
                action = action.name,
                accountUUID = uuid,
            )
                .onSuccess { fetchSuccess(it) }
                .onFailure(::fetchFailure)
        }
    }

    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(ex,
            onUnauthorizedException = {
                effectChannel.send(BankCardSettingContract.Effect.OnNavigateToLogin)
            },
            onOtherException = { _ ->
                effectChannel.send((BankCardSettingContract.Effect.OnDisplayMessage(message = ex.message)))

            }
        )
    }
}
