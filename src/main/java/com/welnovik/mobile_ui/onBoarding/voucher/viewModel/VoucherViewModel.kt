/*
 * Holds the voucher screen's state and handles its user events. The UI calls event(), which either
 * sends an analytics event through newEventUserCase, validates the typed voucher code, or starts a
 * repository call. Results of fetching voucher settings and redeeming a voucher are written into
 * the shared state as DataState or DataStateEmpty values. When a call fails, one-off effects go
 * through a channel: either navigate to login or show a message. State is a StateFlow the UI
 * observes. Effects are read from the channel as a flow, so each effect reaches only one
 * collector.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.welnovik.domain.repository.prize.PrizeRepository
import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.VoucherCodeValidationUseCase
import com.welnovik.mobile_ui.common.model.TextInputEntry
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
class VoucherViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase,
    private val generalRepository: GeneralRepository,
    private val prizeRepository: PrizeRepository,
    private val voucherCodeValidationUseCase: VoucherCodeValidationUseCase,
) : ViewModel(), VoucherContract {
    /**
     * The state starts at EMPTY. Every change goes through update, which retries the copy if
     * another change lands at the same time, so concurrent coroutines never overwrite each other's
     * fields.
     */
    private val _state = MutableStateFlow(VoucherContract.State.EMPTY)
    override val state: StateFlow<VoucherContract.State> = _state.asStateFlow()
    /**
     * This is a rendezvous channel, so send suspends until the UI collects. No effect is dropped,
     * but the failure coroutine waits while nothing is collecting.
     */
    private val effectChannel = Channel<VoucherContract.Effect>()
    override val effect: Flow<VoucherContract.Effect> = effectChannel.receiveAsFlow()
    /**
     * This is the single entry point for UI events. The analytics and repository branches return
     * at once and do their work in viewModelScope, while code validation runs synchronously.
     */
    override fun event(event: VoucherContract.Event) {
        when (event) {
            is VoucherContract.Event.OnClickVoucherBannerEvent -> onClickButtonVoucherBannerEvent()
            is VoucherContract.Event.OnClickVoucherButtonEvent -> onClickButtonVoucherSubmittedEvent()
            is VoucherContract.Event.OnClickButtonAfterVoucherSubmitted -> onClickButtonAfterVoucherSubmitted()
            is VoucherContract.Event.SubmitVisitVoucherEvent -> submitVisitVoucherEvent()
            is VoucherContract.Event.FetchVoucherSetting -> fetchVoucherSetting()
            is VoucherContract.Event.RedeemVoucher -> redeemVoucher(event.voucher)
            is VoucherContract.Event.UpdateVoucherCodeValue -> {
                // The code is validated with the arguments 1 and 99. A null result means no error,
                // so listOfNotNull turns it into an empty error list.
                val inputValidateResult = voucherCodeValidationUseCase(event.code, 1, 99)
                // The typed value is stored even when validation fails, so the field keeps showing
                // what was entered alongside its errors.
                _state.update {
                    it.copy(
                        voucherCodeInput = it.voucherCodeInput.copy(
                            value = event.code,
                            errors = listOfNotNull(inputValidateResult)
                        )
                    )
                }
            }

        }
    }

    /**
     * Each analytics handler builds an event with createEvent and passes it to newEventUserCase.
     * The work runs inside viewModelScope, so it is cancelled if the ViewModel is cleared first.
     */
    private fun submitVisitVoucherEvent() {
        viewModelScope.launch {
            val event = createEvent {
                event(AppEvent.VisitVoucher)
                eventType(EventType.VISIT)
            }
            newEventUserCase.invoke(event)
        }
    }

    private fun onClickButtonVoucherBannerEvent() {
        viewModelScope.launch {
            val event = createEvent {
                event(AppEvent.ClickButtonVoucherBanner)
                eventType(EventType.CLICK)
            }
            newEventUserCase.invoke(event)
        }
    }

    private fun onClickButtonVoucherSubmittedEvent() {
        viewModelScope.launch {
            val event = createEvent {
                event(AppEvent.ClickButtonVoucherSubmitted)
                eventType(EventType.CLICK)
            }
            newEventUserCase.invoke(event)
        }
    }

    private fun onClickButtonAfterVoucherSubmitted() {
        viewModelScope.launch {
            val event = createEvent {
                event(AppEvent.ClickButtonAfterVoucherSubmitted)
                eventType(EventType.CLICK)
            }
            newEventUserCase.invoke(event)
        }
    }

    private fun updateVoucherSetting(voucherSetting: DataState<VoucherSettingUiModel>) {
        _state.update { it.copy(voucherSetting = voucherSetting) }
    }

    private fun onFetchVoucherSettingSuccess(updateVoucherUiModel: VoucherSettingUiModel) {
        updateVoucherSetting(DataState.Success(updateVoucherUiModel))
    }

    private fun onFetchVoucherSettingFailure(throwable: Throwable) {
        // A throwable with no message becomes an empty error string. Sending the effect is
        // launched separately because onApiCallFailure suspends and this function does not.
        updateVoucherSetting(DataState.Error(throwable.message ?: ""))
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    /**
     * No Loading state is set here, so the previous voucherSetting stays in place until the result
     * arrives.
     */
    private fun fetchVoucherSetting() {
        viewModelScope.launch {
            val result = generalRepository.fetchVoucherSetting()
            val ex = result.exceptionOrNull()
            if (ex == null) {
                // getOrThrow cannot throw at this point, because the exception was already checked
                // to be null.
                onFetchVoucherSettingSuccess(result.getOrThrow())
            } else {
                onFetchVoucherSettingFailure(ex)
            }
        }
    }

    private fun updateRedeemVoucher(redeemVoucher: DataStateEmpty<RedeemVoucherUiModel>) {
        _state.update { it.copy(redeemedVoucher = redeemVoucher) }
    }

    private fun onRedeemVoucherSettingSuccess(redeemVoucherUiModel: RedeemVoucherUiModel) {
        updateRedeemVoucher(DataStateEmpty.Success(redeemVoucherUiModel))
    }

    private fun onRedeemVoucherSettingFailure(throwable: Throwable) {
        updateRedeemVoucher(DataStateEmpty.Error(throwable.message ?: ""))
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun redeemVoucher(voucher: String) {
        // Loading is set synchronously, before launching, so the UI sees it at once. If redeem is
        // called twice while a request is in flight, two requests run, and whichever finishes last
        // sets redeemedVoucher.
        updateRedeemVoucher(DataStateEmpty.Loading)
        viewModelScope.launch {
            val result = prizeRepository.redeemVoucher(voucher)
            val ex = result.exceptionOrNull()
            if (ex == null) {
                onRedeemVoucherSettingSuccess(result.getOrThrow())
            } else {
                onRedeemVoucherSettingFailure(ex)
            }
        }

    }

    /**
     * Two callbacks are passed to handleHttpException. The first sends OnNavigateToLogin, and the
     * second sends OnDisplayMessage with the value it receives. Both suspend on the rendezvous
     * channel until collected.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(ex, {
            effectChannel.send(
                VoucherContract.Effect.OnNavigateToLogin
            )
        }, {
            effectChannel.send(VoucherContract.Effect.OnDisplayMessage(it))
        })
    }


}
