/*
 * Runs a screen for requesting a broker change on a fund. UI events come in through event, which
 * records an analytics click, loads the fund detail together with whether a request is already in
 * process, or submits a change request through the repository. Each result is written into one
 * immutable State held in a MutableStateFlow. Every update copies just the single field it owns,
 * so coroutines finishing in any order do not overwrite each other's results. Failures of the
 * state fetch and of the submit also go through onApiCallFailure, which emits one-shot effects on
 * a channel.
 */
package com.welnovik.mobile_ui.fund.changeBroker.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeBrokerViewModel @Inject constructor(
    private val fundRepository: FundRepository,
    private val newEventUserCase: NewEventUserCase
) :
    ViewModel(),
    ChangeBrokerContract {
    private val _state = MutableStateFlow(ChangeBrokerContract.State.EMPTY)
    override val state: StateFlow<ChangeBrokerContract.State>
        get() = _state.asStateFlow()
    /**
     * UNLIMITED capacity means send never suspends, and receiveAsFlow hands each effect to a
     * single collector once, so effects are not replayed the way state is.
     */
    private val effectChannel = Channel<ChangeBrokerContract.Effect>(Channel.UNLIMITED)
    override val effect: Flow<ChangeBrokerContract.Effect>
        get() = effectChannel.receiveAsFlow()

    override fun event(event: ChangeBrokerContract.Event) {
        when (event) {
            is ChangeBrokerContract.Event.FetchInitialData -> fetchInitialData(event.fundId)
            is ChangeBrokerContract.Event.SubmitChangeBrokerRequest -> submitChangeBrokerRequest(event.fundId)
            is ChangeBrokerContract.Event.OnSubmitChangeBrokerRequestClickEvent -> onSubmitChangeBrokerRequestClickEvent(event.fundId)
        }
    }

    /**
     * The same id is recorded under both the "Object ID" and "product" attributions.
     */
    private fun onSubmitChangeBrokerRequestClickEvent(product: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonSubmitChangeBroker)
                    eventType(EventType.CLICK)
                    attribution("Object ID", product)
                    attribution("product", product)
                })
        }
    }

    /**
     * Both fetches run as independent coroutines, and either may finish first; each writes a
     * different State field.
     */
    private fun fetchInitialData(fundId: String) {
        fetchFund(fundId)
        fetchFundChangeBrokerState(fundId)
    }

    private fun fetchFundChangeBrokerState(fundId: String) {
        viewModelScope.launch {
            fundRepository.fetchFundChangeBrokerState(fundId).fold(
                onSuccess = {
                    updateChangeBrokerState(it.hasInProcessRequest)
                },
                onFailure = {
                    viewModelScope.launch {
                        // Error handling runs in its own coroutine, so the fallback to false below
                        // is applied without waiting for the suspend handler to finish.
                        onApiCallFailure(it)
                    }
                    updateChangeBrokerState(false)
                }
            )
        }
    }

    private fun updateChangeBrokerState(changeBrokerState: Boolean) {
        _state.update {
            it.copy(hasInProcessRequest = changeBrokerState)
        }
    }

    private fun fetchFund(fundId: String) {
        viewModelScope.launch {
            // A failed fund fetch only stores an Error state, using the exception message or an
            // empty string when it is null; no effect is sent.
            fundRepository.fetchFundDetailById(fundId).fold(
                onSuccess = {
                    updateFund(DataState.Success(it))
                },
                onFailure = {
                    updateFund(DataState.Error(it.message ?: ""))
                }
            )
        }
    }

    private fun updateFund(fund: DataState<FundDetailUiModel>) {
        _state.update {
            it.copy(fund = fund)
        }
    }

    private fun submitChangeBrokerRequest(fundId: String) {
        viewModelScope.launch {
            // A null success payload is replaced with Unit so the Success state always carries a
            // non-null value.
            fundRepository.submitChangeBrokerRequest(fundId).fold(
                onSuccess = {
                    updateChangeBrokerRequest(DataStateEmpty.Success(it ?: Unit))
                },
                onFailure = {
                    viewModelScope.launch {
                        onApiCallFailure(it)
                    }
                    updateChangeBrokerRequest(DataStateEmpty.Error(it.message ?: ""))
                }
            )
        }
    }

    private fun updateChangeBrokerRequest(request: DataStateEmpty<Any>) {
        _state.update {
            it.copy(changeBrokerRequest = request)
        }
    }

    /**
     * handleHttpException picks the branch: an unauthorized failure navigates to login, and any
     * other failure shows its message, which may be null.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            exception = ex,
            onUnauthorizedException = {
                effectChannel.send(ChangeBrokerContract.Effect.OnNavigateToLogin)
            },
            onOtherException = {
                effectChannel.send(ChangeBrokerContract.Effect.OnDisplayMessage(ex.message))
            }
        )
    }
}
