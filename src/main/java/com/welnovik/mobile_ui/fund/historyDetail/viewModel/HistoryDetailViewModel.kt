/*
 * Backs an order history detail screen: it loads an order, then that order's fund settings, and
 * runs a two-step cancellation in which a cancel request is submitted and then confirmed with an
 * OTP. Screen input arrives through event(), and each network step launches in viewModelScope,
 * often marks its slice Loading, then writes Success or Error into one shared state through copy.
 * Failures of the order fetch and both cancel calls also go to onApiCallFailure, which emits
 * one-off effects on a channel: login navigation when unauthorized, otherwise a message. The
 * stored fundId and orderIdToBeCanceled let later steps reuse ids the screen sent earlier.
 */
package com.welnovik.mobile_ui.fund.historyDetail.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.CancelOrderSubmitUiModel
import com.welnovik.domain.repository.fund.model.CancelOrderVerifyUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.RetrieveCallSupportNumberUseCase
import com.welnovik.domain.usecase.fund.FetchOrderDetailUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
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
class HistoryDetailViewModel @Inject constructor(
    private val fundRepository: FundRepository,
    private val generalRepository: GeneralRepository,
    private val fetchOrderDetailUseCase: FetchOrderDetailUseCase,
    private val retrieveCallSupportNumberUseCase: RetrieveCallSupportNumberUseCase,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), HistoryDetailContract {

    private val _state = MutableStateFlow(HistoryDetailContract.State.EMPTY)
    override val state: StateFlow<HistoryDetailContract.State> = _state.asStateFlow()

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until the
     * screen collects, and receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<HistoryDetailContract.Effect>()
    override val effect: Flow<HistoryDetailContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Set by FetchInitialData and read again after a successful cancel verify to reload the same
     * order.
     */
    private val fundId = MutableStateFlow("")
    /**
     * Filled asynchronously from init, so it stays null until the use case returns and readers
     * must handle null.
     */
    var callSupportNumber: String? = null
    /**
     * Set by OnCancelOrderRequest and read when a final OTP arrives; while it is null, a final OTP
     * is stored in state but not verified.
     */
    var orderIdToBeCanceled: String? = null

    init {
        retrieveCallSupportNumber()
    }

    private fun retrieveCallSupportNumber() {
        viewModelScope.launch {
            callSupportNumber = retrieveCallSupportNumberUseCase.invoke()
        }
    }

    override fun event(event: HistoryDetailContract.Event) {
        when (event) {
            is HistoryDetailContract.Event.FetchInitialData -> {
                fundId.value = event.fundId
                fetchInitialData(event.fundId)
            }

            is HistoryDetailContract.Event.OnCallSupportClickEvent -> {
                onCallSupportClickEvent()
            }

            is HistoryDetailContract.Event.HideOtpModal -> {
                updateOtpModalVisibility(false)
            }

            is HistoryDetailContract.Event.UpdateOtpCode -> {
                _state.update {
                    it.copy(
                        otpCode = event.value
                    )
                }

                // Only the final OTP value triggers verification; intermediate values just update
                // otpCode for display.
                if (event.isFinal) {
                    orderIdToBeCanceled?.let { orderId ->
                        cancelOrderVerify(orderId = orderId, otp = event.value)
                    }
                }
            }

            is HistoryDetailContract.Event.OnCancelOrderRequest -> {
                // Stored before the request starts so the later OTP step can find the order id
                // without the screen resending it.
                orderIdToBeCanceled = event.orderId

                cancelOrderRequest(event.orderId)
            }

            is HistoryDetailContract.Event.OnVerifyCancelOrderRequest -> {
                // Uses the ids carried by the event directly, without touching the stored
                // orderIdToBeCanceled.
                cancelOrderVerify(orderId = event.orderId, otp = event.otp)
            }
        }
    }

    private fun onCallSupportClickEvent() {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.ClickButtonHistorySupport)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    private fun fetchInitialData(fundId: String) {
        viewModelScope.launch {
            // Unlike the other requests, no Loading state is set first, so order keeps its
            // previous value until the result arrives.
            fetchOrderDetailUseCase.invoke(fundId)
                .onSuccess { orderDetail -> fetchInitialDataSuccess(orderDetail) }
                .onFailure { ex -> fetchInitialDataFailure(ex) }
        }
    }

    private fun fetchInitialDataSuccess(orderDetail: OrderDetailUiModel) {
        updateOrder(DataState.Success(orderDetail))

        // The settings request is keyed by the order's dsCode rather than the id passed to
        // FetchInitialData, and it runs only after the order loads, so on an order failure
        // fundDetailSetting keeps its old value.
        fetchFundDetailSetting(orderDetail.dsCode)
    }

    private fun fetchInitialDataFailure(ex: Throwable) {
        // Sending an effect can suspend until the screen collects it, so it runs in its own
        // coroutine and the Error state below is written without waiting.
        viewModelScope.launch {
            onApiCallFailure(ex)
        }

        updateOrder(DataState.Error(errorMessage = ex.message.orEmpty()))
    }

    private fun fetchFundDetailSetting(fundId: String) {
        viewModelScope.launch {
            // Loading is written before the request so the settings slice shows progress; a reload
            // after a cancel passes through Loading again.
            updateFundDetailSetting(DataState.Loading)

            generalRepository.fetchFundDetailSetting(fundId)
                .onSuccess { fundDetailSetting -> fetchFundDetailSettingSuccess(fundDetailSetting) }
                .onFailure { ex -> fetchFundDetailSettingFailure(ex) }
        }
    }

    private fun fetchFundDetailSettingSuccess(fundDetailSetting: FundDetailSettingUiModel) {
        updateFundDetailSetting(DataState.Success(fundDetailSetting))
    }

    /**
     * Settings failures only set an Error state and emit no effect, so no login redirect or
     * message follows.
     */
    private fun fetchFundDetailSettingFailure(ex: Throwable) {
        updateFundDetailSetting(DataState.Error(ex.message.orEmpty()))
    }

    private fun updateFundDetailSetting(fundDetailSetting: DataState<FundDetailSettingUiModel>) {
        _state.update {
            it.copy(
                fundDetailSetting = fundDetailSetting
            )
        }
    }

    private fun updateOrder(orderState: DataState<OrderDetailUiModel>) {
        _state.update {
            it.copy(
                order = orderState
            )
        }
    }

    private fun updateOtpModalVisibility(show: Boolean) {
        _state.update {
            it.copy(
                showOtpModal = show
            )
        }
    }

    private fun cancelOrderRequest(orderId: String) {
        viewModelScope.launch {
            // Marks the submit as in progress; the OTP modal stays hidden until the submit
            // succeeds.
            updateCancelOrderSubmit(DataStateEmpty.Loading)

            fundRepository.submitCancelOrderRequest(orderId)
                .onSuccess { cancelOrderSubmit -> cancelOrderSubmitSuccess(cancelOrderSubmit) }
                .onFailure { ex -> cancelOrderSubmitFailure(ex) }
        }
    }

    private fun cancelOrderSubmitSuccess(cancelOrderSubmit: CancelOrderSubmitUiModel) {
        updateCancelOrderSubmit(DataStateEmpty.Success(cancelOrderSubmit))
        // Opening the OTP modal only here means verification can only be reached after the server
        // accepted the cancel request.
        updateOtpModalVisibility(true)
    }

    private fun cancelOrderSubmitFailure(ex: Throwable) {
        // Clears the in-progress state with the error text, falling back to an empty message when
        // the exception has none.
        updateCancelOrderSubmit(DataStateEmpty.Error(ex.message.orEmpty()))

        viewModelScope.launch {
            onApiCallFailure(ex)
        }
    }

    private fun updateCancelOrderSubmit(cancelOrderSubmit: DataStateEmpty<CancelOrderSubmitUiModel>) {
        _state.update {
            it.copy(
                cancelOrderSubmit = cancelOrderSubmit
            )
        }
    }

    private fun cancelOrderVerify(orderId: String, otp: String) {
        viewModelScope.launch {
            updateCancelOrderVerify(DataStateEmpty.Loading)

            fundRepository.verifyCancelOrderRequest(orderId, otp)
                .onSuccess { cancelOrderVerify ->
                    cancelOrderVerifySuccess(
                        cancelOrderVerify
                    )
                }
                .onFailure { ex -> cancelOrderVerifyFailure(ex) }
        }
    }

    private fun cancelOrderVerifySuccess(cancelOrderVerify: CancelOrderVerifyUiModel) {
        updateCancelOrderVerify(DataStateEmpty.Success(cancelOrderVerify))
        // The modal is closed before reloading so the screen returns to the order view while new
        // data loads.
        updateOtpModalVisibility(false)

        // Reloads the order with the stored id, which also refetches fund settings through
        // fetchInitialDataSuccess, so the cancelled status comes from the server.
        fetchInitialData(fundId.value)
    }

    private fun cancelOrderVerifyFailure(ex: Throwable) {
        updateCancelOrderVerify(DataStateEmpty.Error(ex.message.orEmpty()))
        // The modal is hidden on failure too, so another attempt has to come from a new cancel
        // request or an explicit verify event.
        updateOtpModalVisibility(false)

        viewModelScope.launch {
            onApiCallFailure(ex)
        }
    }

    private fun updateCancelOrderVerify(cancelOrderVerify: DataStateEmpty<CancelOrderVerifyUiModel>) {
        _state.update {
            it.copy(
                cancelOrderVerify = cancelOrderVerify
            )
        }
    }

    /**
     * Shared error path for the order fetch and both cancel calls; handleHttpException picks the
     * branch, and each branch suspends on send until the effect is collected.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            exception = ex,
            onUnauthorizedException = {
                effectChannel.send(HistoryDetailContract.Effect.OnNavigateToLogin)
            },
            onOtherException = {
                effectChannel.send(
                    HistoryDetailContract.Effect.OnDisplayMessage(
                        ex.message
                    )
                )
            }
        )
    }
}
