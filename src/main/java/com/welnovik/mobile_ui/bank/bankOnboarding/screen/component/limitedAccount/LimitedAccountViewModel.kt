/*
 * Drives a bank onboarding screen by turning UI events into repository calls and analytics events.
 * Fund detail, inquiry amount, voucher setting, redeemed voucher and the voucher code input are
 * all kept in one State, and each result replaces only its own field. Requests run in
 * viewModelScope, and several can be in flight at once. Failures become Error values holding the
 * exception message. A voucher redeem failure is also passed to handleHttpException, which can
 * emit a one-shot Effect to navigate to login or to show a message.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.welnovik.domain.repository.prize.PrizeRepository
import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.VoucherCodeValidationUseCase
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount.LimitedAccountContract.Effect
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount.LimitedAccountContract.Event
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount.LimitedAccountContract.State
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
class LimitedAccountViewModel @Inject constructor(
    private val fundRepository: FundRepository,
    private val generalRepository: GeneralRepository,
    private val activationRepository: ActivationRepository,
    private val voucherCodeValidationUseCase: VoucherCodeValidationUseCase,
    private val prizeRepository: PrizeRepository,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel(), LimitedAccountContract {
    /**
     * Every write goes through update with copy, which retries until its compare-and-set succeeds.
     * This way coroutines that write different fields, such as fund and inquiryAmount, do not undo
     * each other's changes.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State> = _state.asStateFlow()

    /**
     * The Channel is created with default capacity, so send suspends until the effect is
     * collected. receiveAsFlow hands each effect to a single collector, so an effect is consumed
     * only once.
     */
    private val effectChannel = Channel<Effect>()
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    override fun event(event: Event) {
        when (event) {
            is Event.FetchInitialData -> {
                // Both calls launch separate coroutines, so the two requests run concurrently and
                // each sets its own field to Loading and then to its result.
                fetchFundDetail(event.fundId)
                inquiryAmount()
            }

            Event.FetchVoucherSetting -> fetchVoucherSetting()
            is Event.RedeemVoucher -> {
                redeemVoucher(event.voucher)
            }

            is Event.UpdateVoucherCodeValue -> {
                // voucher code length must be between 1 and 99
                val result = voucherCodeValidationUseCase(event.code, 1, 99)
                // The typed code is stored even when validation fails, so the field shows it
                // unchanged. A null validation result gives an empty errors list.
                _state.update {
                    it.copy(
                        voucherCodeInput = it.voucherCodeInput.copy(
                            value = event.code , errors = listOfNotNull(result)
                        )
                    )
                }

            }

            Event.OnSeeModalViewFundClickEvent -> onSeeModalViewFundClickEvent()
            Event.OnSubmitVisitEvent -> submitVisitEvent()
            Event.OnFastInvestClickEvent -> onFastInvestClickEvent()
        }
    }

    private fun updateFundDetail(newState: DataState<FundDetailUiModel>) =
        _state.update {
            it.copy(
                fund = newState,
            )
        }

    private fun fetchFundDetailSuccess(fund: FundDetailUiModel) =
        updateFundDetail(DataState.Success(fund))

    /**
     * A null exception message becomes an empty error string.
     */
    private fun fetchFundDetailFailure(throwable: Throwable) =
        updateFundDetail(DataState.Error(throwable.message.orEmpty()))

    private fun fetchFundDetail(fundId: String) = viewModelScope.launch {
        // Loading is set before the request, so a repeated fetch replaces the earlier Success or
        // Error until the new result arrives.
        updateFundDetail(DataState.Loading)
        fundRepository.fetchFundDetailById(fundId).fold(
            onSuccess = { fetchFundDetailSuccess(it) },
            onFailure = ::fetchFundDetailFailure
        )
    }

    private fun updateInquiryAmount(newState: DataState<InquiryAmountUiModel>) =
        _state.update {
            it.copy(
                inquiryAmount = newState,
            )
        }

    private fun inquiryAmountSuccess(inquiryAmount: InquiryAmountUiModel) =
        updateInquiryAmount(DataState.Success(inquiryAmount))

    private fun inquiryAmountFailure(throwable: Throwable) =
        updateInquiryAmount(DataState.Error(throwable.message.orEmpty()))


    private fun inquiryAmount() = viewModelScope.launch {
        updateInquiryAmount(DataState.Loading)
        // If the call succeeds but returns null, nothing runs in onSuccess, and inquiryAmount
        // stays at Loading.
        activationRepository.inquiryAmount("BANK", "MIDDLE_EAST").fold(
            onSuccess = { it?.let(::inquiryAmountSuccess) },
            onFailure = ::inquiryAmountFailure
        )
    }

    private fun updateVoucherSetting(newState: DataState<VoucherSettingUiModel>) =
        _state.update {
            it.copy(
                voucherSetting = newState,
            )
        }

    private fun onFetchVoucherSettingSuccess(voucherSettingUiModel: VoucherSettingUiModel) {
        updateVoucherSetting(DataState.Success(voucherSettingUiModel))
    }

    private fun onFetchVoucherSettingFailure(throwable: Throwable) {
        updateVoucherSetting(DataState.Error(throwable.message.orEmpty()))
    }

    private fun fetchVoucherSetting() {
        viewModelScope.launch {
            // No Loading state is set before this request, so voucherSetting keeps its previous
            // value until the result arrives.
            generalRepository.fetchVoucherSetting()
                .fold(::onFetchVoucherSettingSuccess, ::onFetchVoucherSettingFailure)
        }
    }

    private fun updateRedeemVoucher(newState: DataStateEmpty<RedeemVoucherUiModel>) =
        _state.update {
            it.copy(
                redeemedVoucher = newState,
            )
        }

    private fun onRedeemVoucherSettingSuccess(redeemVoucherUiModel: RedeemVoucherUiModel) {
        updateRedeemVoucher(DataStateEmpty.Success(redeemVoucherUiModel))
    }

    /**
     * Besides setting Error, the throwable goes to onApiCallFailure. That function suspends on
     * handleHttpException and the channel send, but this is a plain function, so it launches its
     * own coroutine to call it.
     */
    private fun onRedeemVoucherSettingFailure(throwable: Throwable) {
        updateRedeemVoucher(DataStateEmpty.Error(throwable.message.orEmpty()))
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun redeemVoucher(voucherCode: String) {
        // Loading is set synchronously, before the coroutine starts, so the state changes as soon
        // as the event is handled.
        updateRedeemVoucher(DataStateEmpty.Loading)
        viewModelScope.launch {
            prizeRepository.redeemVoucher(voucherCode)
                .fold(::onRedeemVoucherSettingSuccess, ::onRedeemVoucherSettingFailure)
        }
    }

    /**
     * Unlike the two click events below, this event is built without an eventType.
     */
    private fun submitVisitEvent() {
        viewModelScope.launch {
            val event = createEvent {
                event(AppEvent.VisitBankLimitAmountModal)
            }
            newEventUserCase(
                event
            )
        }

    }

    private fun onSeeModalViewFundClickEvent() {
        viewModelScope.launch {
            val event = createEvent {
                event(AppEvent.ClickButtonBankLimitAmountModalViewFund)
                eventType(EventType.CLICK)
            }
            newEventUserCase(
                event
            )
        }

    }

    private fun onFastInvestClickEvent() {
        viewModelScope.launch {
            val event = createEvent {
                event(AppEvent.ClickButtonBankLimitAmountModalFastInvest)
                eventType(EventType.CLICK)
            }
            newEventUserCase(
                event
            )
        }

    }

    /**
     * Which lambda runs is decided by handleHttpException. The first sends OnNavigateToLogin, and
     * the second sends OnDisplayMessage with the text it is given. Either send suspends until the
     * effect is collected.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            ex, { effectChannel.send(Effect.OnNavigateToLogin) },
            { effectChannel.send(Effect.OnDisplayMessage(it)) },
        )
    }

}
