/*
 * Backs a screen where the user picks a destination bank account and registers a fund sell
 * request. FetchInitialData loads the user's accounts and preselects the default one, and
 * UpdateSelectedItem moves the selection. OnRegisterSellRequestClick then takes one of two paths,
 * chosen by hasOtpCheck, which init derives from the cached app settings. The OTP path registers
 * the order, opens the OTP sheet and later verifies it with the typed code. The direct path
 * submits in one call. Screen data lives in one StateFlow, one-off effects go through a Channel,
 * and button clicks and the screen visit are also reported as analytics events.
 */
package com.welnovik.mobile_ui.fund.destinationAccount.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.SellRequestUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.UserBankAccountUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import com.welnovik.mobile_ui.fund.destinationAccount.viewModel.DestinationAccountContract.Effect.FailureInRegisteringSellRequest
import com.welnovik.mobile_ui.fund.destinationAccount.viewModel.DestinationAccountContract.Effect.SuccessInRegisteringSellRequest
import com.welnovik.mobile_ui.fund.destinationAccount.viewModel.DestinationAccountContract.Event.*
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DestinationAccountViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val fundRepository: FundRepository,
    private val newEventUserCase: NewEventUserCase,
    private val generalRepository: GeneralRepository
) : ViewModel(), DestinationAccountContract {

    /**
     * Holds all screen data; every change goes through update, so coroutines updating different
     * fields copy from the latest value instead of overwriting each other.
     */
    private val _state: MutableStateFlow<DestinationAccountContract.State> =
        MutableStateFlow(DestinationAccountContract.State.EMPTY)
    override val state: StateFlow<DestinationAccountContract.State> = _state.asStateFlow()

    /**
     * The default Channel has no buffer, so send suspends until a collector takes the effect. That
     * is why sends run in their own launched coroutines. receiveAsFlow hands each effect to a
     * single collector.
     */
    private val effectChannel = Channel<DestinationAccountContract.Effect>()
    override val effect: Flow<DestinationAccountContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Runs at construction so the OTP mode is known before any register click. Until settings
     * emit, hasOtpCheck keeps whatever State.EMPTY gives it.
     */
    init {
        checkIfOtpIsRequired()
    }

    private fun checkIfOtpIsRequired() {
        viewModelScope.launch {
            // collectLatest keeps listening for the ViewModel's lifetime, so a later settings
            // change flips the mode. A null setting or null version gives false, which selects the
            // direct path.
            generalRepository.getCachedAppSettingFlow().collectLatest {
                // Sell API "v2" requires the sell request to be confirmed with an OTP
                val check = it?.sellApiVersion?.lowercase() == "v2"
                updateOtpCheck(check)
            }
        }
    }

    private fun updateOtpCheck(check: Boolean) = _state.update { state ->
        state.copy(hasOtpCheck = check)
    }

    override fun event(event: DestinationAccountContract.Event) {
        when (event) {
            is FetchInitialData -> fetchUserBankAccount()
            is UpdateSelectedItem -> {
                // Selection is ignored unless accounts were loaded successfully; during loading or
                // error there is nothing to mark.
                val prevAccounts = _state.value.accounts
                if (prevAccounts !is DataState.Success) return
                var data = prevAccounts.data
                // Marks the account whose accountNumber equals the chosen item's and clears all
                // others.
                data = data.copy(accounts = data.accounts.map { model ->
                    model.copy(
                        selected = model.accountNumber == event.item.accountNumber
                    )
                })
                updateUserBankAccounts(DataState.Success(data))
            }

            is ToggleOtpSheet -> _state.update { state ->
                state.copy(showOtpSheet = event.show)
            }

            is OnOtpValueChanged -> _state.update { state ->
                state.copy(otpCode = event.code)
            }

            is OnOtpSheetButtonClick -> verifySellRequestViaOtp()
            is OnRegisterSellRequestClick -> {
                // The flag is read at click time: true registers the order and waits for an OTP,
                // false submits the sale in a single call.
                if (_state.value.hasOtpCheck) {
                    submitSellRequest(event.fundId, event.unit)
                } else {
                    submitDirectSellRequest(event.fundId, event.unit)
                }
            }

            is ResetOtpCode -> _state.update { state -> state.copy(otpCode = "") }
            is SubmitVisitEvent -> submitDestinationAccountVisitEvent(
                event.fundId, event.amount, event.unit
            )

            is OnSubmitSellButtonEvent -> onSubmitSellButtonEvent(
                event.fundId, event.amount, event.unit
            )

            is OnConfirmOtpButtonEvent -> onConfirmOtpButtonEvent(event.fundId)
        }
    }

    /**
     * Quietly does nothing if accounts are not loaded or none is selected. The result is written
     * to verifySellRequestStatus, the same field the OTP verification uses, so the UI watches one
     * completion status for both paths. A null response becomes Unit, and a missing error message
     * becomes an empty string.
     */
    private fun submitDirectSellRequest(fundId: String, unitCount: Int) {
        viewModelScope.launch {
            val data = _state.value.accounts
            if (data !is DataState.Success) return@launch
            val accountId =
                data.data.accounts.firstOrNull { it.selected }?.accountNumber ?: return@launch
            fundRepository.submitDirectSellRequest(
                unitCount = unitCount, bankAccountId = accountId, fundId = fundId
            ).fold({
                updateVerifySellRequestStatus(DataStateEmpty.Success(it ?: Unit))
                // Sending in a separate coroutine keeps the state update from waiting until a
                // collector receives the effect.
                viewModelScope.launch {
                    effectChannel.send(SuccessInRegisteringSellRequest)
                }
            }, {
                updateVerifySellRequestStatus(DataStateEmpty.Error(it.message ?: ""))
                viewModelScope.launch {
                    effectChannel.send(FailureInRegisteringSellRequest(message = it.message ?: ""))
                }
            })
        }
    }

    /**
     * Records the screen visit for analytics, passing the amount and unit strings through
     * unchanged.
     */
    private fun submitDestinationAccountVisitEvent(fundId: String, amount: String, unit: String) {
        viewModelScope.launch {
            newEventUserCase.invoke(arrayOf(createEvent {
                this.event(AppEvent.VisitWithdrawFund)
                this.attribution("Object ID", fundId)
                this.attribution("Amount", amount)
                this.attribution("units", unit)
            }))
        }
    }

    private fun onSubmitSellButtonEvent(fundId: String, amount: String, unit: String) {
        viewModelScope.launch {
            newEventUserCase.invoke(arrayOf(createEvent {
                this.event(AppEvent.ClickButtonSubmitSell)
                this.attribution("Object ID", fundId)
                this.attribution("Amount", amount)
                this.attribution("units", unit)
                this.eventType(EventType.CLICK)
            }))
        }
    }

    private fun onConfirmOtpButtonEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase.invoke(arrayOf(createEvent {
                this.event(AppEvent.ClickButtonSellFundConfirmOtp)
                this.eventType(EventType.CLICK)
                this.attribution("Object ID", fundId)
            }))
        }
    }

    /**
     * The account checks run before launch, so with no selected account the request never enters
     * Loading.
     */
    private fun submitSellRequest(fundId: String, unitCount: Int) {
        val data = _state.value.accounts
        if (data !is DataState.Success) return
        val accountId =
            data.data.accounts.firstOrNull { it.selected }?.accountNumber ?: return
        viewModelScope.launch {
            updateSellRequest(DataStateEmpty.Loading)
            fundRepository.sendSellRequest(
                unitCount = unitCount, bankAccountId = accountId, fundId = fundId
            ).onSuccess { data ->
                onRegisterSellRequestSuccess(data)
            }.onFailure {
                onRegisterSellRequestError(error = it)
            }
        }
    }

    /**
     * Keeps the response because verifySellRequestViaOtp later needs its orderId, then asks the UI
     * to open the OTP sheet.
     */
    private fun onRegisterSellRequestSuccess(response: SellRequestUiModel) {
        updateSellRequest(DataStateEmpty.Success(response))
        viewModelScope.launch {
            effectChannel.send(DestinationAccountContract.Effect.ToggleOtpSheet(true))
        }
    }

    /**
     * Routes the failure through onApiCallFailure: an unauthorized error sends the user to login,
     * and any other error shows its message.
     */
    private fun onRegisterSellRequestError(error: Throwable) {
        updateSellRequest(DataStateEmpty.Error(error.message ?: ""))
        viewModelScope.launch {
            onApiCallFailure(error)
        }
    }

    private fun updateSellRequest(sellRequest: DataStateEmpty<SellRequestUiModel>) {
        _state.update { state -> state.copy(sellRequest = sellRequest) }
    }


    /**
     * The confirm click does nothing unless a sell request was registered successfully.
     */
    private fun verifySellRequestViaOtp() {
        val sellRequest = _state.value.sellRequest
        if (sellRequest !is DataStateEmpty.Success) return
        val orderId = sellRequest.data.orderId
        viewModelScope.launch {
            updateVerifySellRequestStatus(DataStateEmpty.Loading)
            // otpCode is read inside the coroutine, so the latest value typed through
            // OnOtpValueChanged is sent.
            fundRepository.verifySellRequest(
                orderId = orderId, otp = _state.value.otpCode
            ).onSuccess {
                // A null body becomes Unit, so the Success state always holds a non-null value.
                onVerifySellRequestSuccess(result = it ?: Unit)
            }.onFailure { error ->
                onVerifySellRequestError(error = error)
            }
        }
    }

    private fun onVerifySellRequestSuccess(result: Any) {
        updateVerifySellRequestStatus(DataStateEmpty.Success(result))
        viewModelScope.launch {
            effectChannel.send(SuccessInRegisteringSellRequest)
        }
    }

    private fun onVerifySellRequestError(error: Throwable) {
        updateVerifySellRequestStatus(DataStateEmpty.Error(error.message ?: ""))
        viewModelScope.launch {
            effectChannel.send(FailureInRegisteringSellRequest(message = error.message ?: ""))
        }
    }

    /**
     * The star projection lets Loading, Error and Success values carrying Unit or any response
     * type share this one field.
     */
    private fun updateVerifySellRequestStatus(result: DataStateEmpty<*>) {
        _state.update { state -> state.copy(verifySellRequestStatus = result) }
    }

    private fun fetchUserBankAccount() {
        viewModelScope.launch {
            profileRepository.fetchUserBankAccount().fold(
                onSuccess = { fetchUserBankAccountSuccess(response = it) },
                onFailure = { fetchUserBankAccountError(error = it) }
            )
        }
    }

    /**
     * Preselects each account whose isDefault is true. With no default, nothing is selected and
     * both submit paths return early. With several defaults, submit uses the first selected one in
     * list order.
     */
    private fun fetchUserBankAccountSuccess(response: UserBankAccountUiModel) {

        val preparedList = response.copy(
            accounts = response.accounts.map { model ->
                model.copy(selected = model.isDefault)
            }
        )

        updateUserBankAccounts(DataState.Success(preparedList))
    }

    /**
     * The error effect is sent in its own coroutine, so the Error state is set without waiting for
     * a collector.
     */
    private fun fetchUserBankAccountError(error: Throwable) {
        viewModelScope.launch {
            onApiCallFailure(ex = error)
        }
        updateUserBankAccounts(DataState.Error(error.message ?: ""))
    }

    private fun updateUserBankAccounts(accounts: DataState<UserBankAccountUiModel>) {
        _state.update { it.copy(accounts = accounts) }
    }

    /**
     * Suspends because each effect send waits for a collector; callers launch it inside a
     * coroutine.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(exception = ex, onUnauthorizedException = {
            effectChannel.send(DestinationAccountContract.Effect.OnNavigateToLogin)
        }, onOtherException = {
            effectChannel.send(DestinationAccountContract.Effect.OnDisplayMessage(ex.message))
        })
    }

}
