/*
 * Drives the bank tab screen by loading an account-with-onb model and a bank promotion into one
 * observable state, and by sending one-off effects to the screen. Creation and the
 * FetchInitialData event both start the same load: the account is fetched first, then the
 * promotion, and each section goes Loading, then Success or Error. An account failure also hands
 * the error to handleHttpException, which may send a login-navigation or message effect. A
 * promotion failure only changes state. SubmitVisitEvent records a VisitBankHome app event.
 */
package com.welnovik.mobile_ui.bank.bankTab.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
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
class BankTabViewModel @Inject constructor(
    private val bankRepository: BankRepository,
    private val generalRepository: GeneralRepository,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel(), BankTabContract {

    /**
     * Starts from EMPTY; each section is changed through copy on its own field, so one load never
     * overwrites the other's result.
     */
    private val _state = MutableStateFlow(BankTabContract.State.EMPTY)
    override val state: StateFlow<BankTabContract.State> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects; receiveAsFlow
     * hands each effect to a single collector once.
     */
    private val _effect = Channel<BankTabContract.Effect>()
    override val effect: Flow<BankTabContract.Effect> = _effect.receiveAsFlow()

    /**
     * Loading starts as soon as the ViewModel is built, so the screen does not need to send
     * FetchInitialData first.
     */
    init {
        fetchInitialData()
    }

    override fun event(event: BankTabContract.Event) {
        when (event) {
            is BankTabContract.Event.FetchInitialData -> fetchInitialData()
            is BankTabContract.Event.SubmitVisitEvent -> viewModelScope.launch {
                newEventUserCase.invoke(
                    createEvent {
                        event(AppEvent.VisitBankHome)
                    }
                )
            }
        }
    }

    private fun fetchInitialData() {
        // Both fetches share one coroutine, so the promotion request waits for the account request
        // to finish; calling this again starts a second, parallel sequence.
        viewModelScope.launch {
            fetchAccountWithOnb()
            fetchBankPromotion()
        }
    }

    private suspend fun fetchAccountWithOnb() {
        updateAccountWithOnb(DataState.Loading)
        // Types fix the branches: the first receives the AccountWithOnbUiModel, the second the
        // Throwable.
        bankRepository.fetchAccountWithOnb().fold(
            {
                AccountWithOnbSucceeded(it)
            },
            {
                AccountWithOnbFailed(it)
            }
        )
    }

    private fun updateAccountWithOnb(accountWithOnb: DataState<AccountWithOnbUiModel>) {
        // update retries its lambda on contention, so changes to the other field made at the same
        // time are kept.
        _state.update {
            it.copy(
                accountWithOnb = accountWithOnb
            )
        }
    }

    private fun AccountWithOnbSucceeded(accountWithOnbUiModel: AccountWithOnbUiModel) {
        updateAccountWithOnb(DataState.Success(accountWithOnbUiModel))
    }

    private fun AccountWithOnbFailed(throwable: Throwable) {
        // A null exception message becomes an empty string in the Error state.
        updateAccountWithOnb(DataState.Error(throwable.message.orEmpty()))
        // Sending the effect in its own coroutine keeps a suspended send from holding back the
        // promotion fetch.
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private suspend fun fetchBankPromotion() {
        updateBankPromotion(DataState.Loading)
        generalRepository.fetchBankPromotion().fold(
            {
                bankPromotionSucceeded(it)
            },
            {
                bankPromotionFailed(it)
            }
        )
    }

    private fun updateBankPromotion(bankPromotion: DataState<BankPromotionUiModel>) {
        _state.update {
            it.copy(
                bankPromotion = bankPromotion
            )
        }
    }

    private fun bankPromotionSucceeded(bankPromotion: BankPromotionUiModel) {
        updateBankPromotion(DataState.Success(bankPromotion))
    }

    private fun bankPromotionFailed(throwable: Throwable) {
        updateBankPromotion(DataState.Error(throwable.message.orEmpty()))
    }

    /**
     * One lambda sends OnNavigateToLogin and the other sends OnDisplayMessage with the exception
     * message; handleHttpException decides which runs.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(ex,
            {
                _effect.send(BankTabContract.Effect.OnNavigateToLogin)
            },
            {
                _effect.send(
                    BankTabContract.Effect.OnDisplayMessage(ex.message)
                )
            })
    }
}
