package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.AddressUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel.BankOnboardingAddressContract.Effect
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel.BankOnboardingAddressContract.Event
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel.BankOnboardingAddressContract.State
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
class BankOnboardingAddressViewModel @Inject constructor(
    private val activationRepository: ActivationRepository,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel(), BankOnboardingAddressContract {

    private val _state = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State> = _state.asStateFlow()
    /**
     * Rendezvous channel: send suspends until the screen collects, and receiveAsFlow gives each
     * effect to a single collector only once.
     */
    private val effectChannel = Channel<Effect>()

    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    init {
        fetchInitialData()
    }

    private fun fetchInitialData() {
        fetchUserAddresses()
    }

    override fun event(event: BankOnboardingAddressContract.Event) = when (event) {
        // when an address is selected, update the selected address and addresses list.
        is Event.OnAddressListItemClick -> {
            // The selection is stored even before the list has loaded.
            _state.update { it.copy(selectedAddress = event.item) }
            updateAddressList(event.item)
        }
        // toggle the visibility of the add address dialog.
        is Event.OnToggleAddAddressDialog -> {
            updateShowAddAddressDialog(event.show)
        }
        // refresh the address list.
        is Event.RefreshAddressList -> {
            fetchUserAddresses()
        }
        // update the selected address and mark it in the addresses list.
        is Event.UpdateSelectedAddress -> {
            _state.update { it.copy(selectedAddress = event.item) }
            updateAddressList(event.item)
        }

        is Event.SubmitVisitEvent ->{
            viewModelScope.launch {
                // The caller does not wait for the event to be recorded.
                val events = arrayOf(createEvent { event(AppEvent.VisitBankAddress) })
                newEventUserCase.invoke(events)
            }
            // launch returns a Job. Unit gives every branch of this expression-bodied when the
            // same type.
            Unit
        }
        is Event.OnBankAddressConfirmClickEvent -> onBankAddressConfirmClickEvent()
    }

    private fun updateShowAddAddressDialog(show: Boolean) {
        _state.update { it.copy(showAddAddressDialog = show) }
    }

    /**
     * Only acts when the list is loaded. While Loading or Error, the selection lives only in
     * selectedAddress and is reapplied after a fetch. Only the item with a matching id gets
     * selected: ids 1, 2, 3 with item 2 give false, true, false. If no id matches, nothing is
     * marked.
     */
    private fun updateAddressList(item: AddressUiModel.AddressItemUiModel) {
        _state.value.addresses.let { addresses ->
            if (addresses is DataState.Success) {
                // map addresses to update selection.
                val newAddressList = addresses.data.addresses
                    .map { addressItem -> addressItem.copy(selected = addressItem.id == item.id) }

                // update the state with the new list.
                AddressUiModel(addresses = newAddressList).let { newAddresses ->
                    _state.update { currentState ->
                        currentState.copy(addresses = DataState.Success(data = newAddresses))
                    }
                }
            }
        }
    }

    private fun fetchUserAddresses() {
        // update the addresses state.
        fun updateUserAddresses(state: DataState<AddressUiModel>) {
            // After writing the new state, the stored selectedAddress is reapplied so a refreshed
            // list keeps its mark.
            _state.update { currentState ->
                currentState.copy(addresses = state)
            }
            // ensure the correct address is marked as selected.
            _state.value.selectedAddress?.let(::updateAddressList)
        }

        // handle successful address fetch.
        fun fetchUserAddressesSuccess(userAddresses: AddressUiModel) {
            updateUserAddresses(DataState.Success(userAddresses))
        }

        // handle failure to fetch addresses.
        fun fetchUserAddressesFailure(throwable: Throwable) {
            // A null message becomes an empty string.
            updateUserAddresses(DataState.Error(throwable.message.orEmpty()))
            // onFailure takes a plain lambda, so sending effects needs its own coroutine.
            viewModelScope.launch { onApiCallFailure(throwable) }
        }

        // initiate fetching addresses.
        viewModelScope.launch {
            // Loading replaces any earlier list, so a refresh hides the current items until the
            // result arrives.
            updateUserAddresses(DataState.Loading)
            activationRepository.fetchUserAddresses()
                .onSuccess { it?.let(::fetchUserAddressesSuccess) }
                .onFailure(::fetchUserAddressesFailure)
        }
    }

    private fun onBankAddressConfirmClickEvent(){
        viewModelScope.launch {
            val events = arrayOf(createEvent {
                event(AppEvent.ClickButtonBankAddress)
                eventType(EventType.CLICK)
                attribution("Object ID", "middleeast")
                attribution("Type", "Bank")
            })
            newEventUserCase.invoke(events)
        }

    }

    // handle http exceptions.
    private suspend fun onApiCallFailure(ex: Throwable) {
        // Unauthorized responses navigate to login. Other failures show the exception message.
        handleHttpException(ex,
            onUnauthorizedException = {
                effectChannel.send(Effect.OnNavigateToLogin)
            },
            onOtherException = { effectChannel.send(Effect.OnDisplayMessage(ex.message)) }
        )
    }
}
