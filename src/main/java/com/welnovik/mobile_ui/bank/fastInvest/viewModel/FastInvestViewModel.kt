/*
 * Drives the fast-invest screen from its events. FetchInitialData loads fund detail and the
 * inquiry amount in two parallel coroutines. OnSendPaymentRequest submits a direct payment, and on
 * success emits an effect that opens the IPG landing URL and stores a return destination. The two
 * analytics events are reported through the event use case. All results land in one
 * MutableStateFlow, each copying in only the field it owns, while one-shot outputs go through a
 * Channel exposed as a flow.
 */
package com.welnovik.mobile_ui.bank.fastInvest.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.StoreBankLandingReturnDestinationUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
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

internal const val FAST_INVEST_DESTINATION_TYPE = "MIDDLE_EAST"
internal const val FAST_INVEST_ONB_TYPE = "BANK"

@HiltViewModel
class FastInvestViewModel @Inject constructor(
    private val fundRepository: FundRepository,
    private val activationRepository: ActivationRepository,
    private val storeBankLandingReturnDestinationUseCase: StoreBankLandingReturnDestinationUseCase,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel(), FastInvestContract {

    /**
     * _state.update retries its copy on contention, so the fund, amount and payment coroutines can
     * each write their own field concurrently without losing each other's change.
     */
    private val _state: MutableStateFlow<FastInvestContract.State> =
        MutableStateFlow(FastInvestContract.State.EMPTY)
    override val state: StateFlow<FastInvestContract.State> = _state.asStateFlow()

    /**
     * A rendezvous channel: send suspends until the screen collects, and each effect reaches a
     * single collector instead of being replayed to later ones.
     */
    private val effectChannel: Channel<FastInvestContract.Effect> = Channel()
    override val effect: Flow<FastInvestContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: FastInvestContract.Event) {
        when (event) {
            is FastInvestContract.Event.FetchInitialData -> {
                // Both calls launch their own coroutine and return at once, so the two requests
                // run in parallel and may finish in either order.
                fetchFundDetail(event.fundId)
                inquiryAmount()
            }
            is FastInvestContract.Event.OnSendPaymentRequest -> {
                submitPaymentRequest(event.amount, event.fundId)
            }

            is FastInvestContract.Event.SubmitVisitEvent -> {
                // Reported in a background coroutine; event() returns without waiting for the
                // result.
                viewModelScope.launch {
                    newEventUserCase.invoke(
                        event = arrayOf(
                            createEvent {
                                event(AppEvent.VisitBankLimitAmountFastInvest)
                            }
                        )
                    )
                }
            }
            is FastInvestContract.Event.FastInvestPaymentClickEvent -> {
                onFastInvestPaymentClickEvent()
            }
        }
    }

    /**
     * Same reporting path as the visit event, but the event is also tagged with the CLICK event
     * type.
     */
    private fun onFastInvestPaymentClickEvent(){
        viewModelScope.launch {
            newEventUserCase.invoke(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankLimitAmountFastInvestPayment)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun updateFundDetail(fund: DataState<FundDetailUiModel>) {
        _state.update { currentState ->
            currentState.copy(
                fund = fund
            )
        }
    }
    private fun fetchFundDetailSuccess(fund: FundDetailUiModel) {
        updateFundDetail(fund = DataState.Success(fund))
    }
    private fun fetchFundDetailFailure(throwable: Throwable) {
        // A throwable with no message yields an empty error string rather than null.
        updateFundDetail(fund = DataState.Error(errorMessage = throwable.message.orEmpty()))
    }
    private fun fetchFundDetail(fundId: String) {
        viewModelScope.launch {
            // Loading is set inside the coroutine, so a repeated fetch resets the field before its
            // request starts.
            updateFundDetail(fund = DataState.Loading)

            fundRepository
                .fetchFundDetailById(
                    id = fundId
                )
                .fold(
                    onFailure = { throwable ->
                        fetchFundDetailFailure(throwable)
                    },
                    onSuccess = { fund ->
                        fetchFundDetailSuccess(fund)
                    },
                )
        }
    }

    private fun updateInquiryAmount(inquiryAmount: DataState<InquiryAmountUiModel>) {
        _state.update { currentState ->
            currentState.copy(
                inquiryAmount = inquiryAmount
            )
        }
    }

    private fun inquiryAmountSuccess(inquiryAmount: InquiryAmountUiModel) {
        updateInquiryAmount(inquiryAmount = DataState.Success(inquiryAmount))
    }

    private fun inquiryAmountFailure(throwable: Throwable) {
        updateInquiryAmount(inquiryAmount = DataState.Error(errorMessage = throwable.message.orEmpty()))
    }

    /**
     * Starts a coroutine that marks the amount Loading, queries it and sets Error on failure. A
     * successful result that is null leaves the field at Loading, because only a non-null model is
     * applied.
     */
    private fun inquiryAmount() {
        viewModelScope.launch {
            updateInquiryAmount(inquiryAmount = DataState.Loading)
            // Onb type and destination type are fixed here, so every call queries the same amount.
            activationRepository
                .inquiryAmount(onbType = "BANK", destinationType = "MIDDLE_EAST")
                .fold(
                    onFailure = {
                         inquiryAmountFailure(it)
                    },
                    onSuccess = {
                         it?.let(::inquiryAmountSuccess)
                    },
                )
        }
    }

    private fun updatePaymentRequest(state: DataStateEmpty<PaymentMethodInfoUiModel>) {
        _state.update { currentState ->
            currentState.copy(
                paymentRequest = state
            )
        }
    }
    /**
     * Emits nothing when there is no IPG method or it has no landingUrl, so the screen stays on
     * the payment success state without opening a browser.
     */
    private fun sendUserToBankPortal(ipgPaymentInfo: PaymentMethodUiModel?) {
        viewModelScope.launch {
            ipgPaymentInfo?.let { info ->
                info.landingUrl?.let { url ->
                    effectChannel.send(FastInvestContract.Effect.OnBankPaymentInBrowser(url))
                }
            }
        }
    }
    private fun setReturnTargetToOnBoardingScreen() {
        viewModelScope.launch {
            // Stores BankOnboarding as the destination to return to after the bank landing.
            storeBankLandingReturnDestinationUseCase("BankOnboarding")
        }
    }
    private fun submitPaymentRequestSuccess(payment: PaymentMethodInfoUiModel) {

        updatePaymentRequest(DataStateEmpty.Success(payment))

        // Matches the type exactly: the first of several IPG entries wins, and a list without one
        // gives null.
        val ipgPaymentInfo: PaymentMethodUiModel? = payment
            .paymentMethods
            .firstOrNull { methodUiModel ->
                methodUiModel.paymentMethodType == "IPG"
            }
        // Both calls launch separate coroutines, so emitting the redirect and storing the return
        // target run in no fixed order relative to each other.
        sendUserToBankPortal(ipgPaymentInfo)
        setReturnTargetToOnBoardingScreen()
    }
    private fun submitPaymentRequestFailure(throwable: Throwable) {
        updatePaymentRequest(DataStateEmpty.Error(errorMessage = throwable.message.orEmpty()))
    }
    /**
     * Sets Loading before calling the repository so the screen can show progress, then replaces it
     * with Success or Error from the result.
     */
    private fun submitPaymentRequest(amount: Long, fundId: String) {
        viewModelScope.launch {
            updatePaymentRequest(DataStateEmpty.Loading)

            fundRepository
                .sendDirectPaymentRequest(fundId = fundId, amount = amount)
                .fold(
                    onFailure = {
                        submitPaymentRequestFailure(throwable = it)
                    },
                    onSuccess = {
                        submitPaymentRequestSuccess(payment = it)
                    },
                )
        }
    }
}
