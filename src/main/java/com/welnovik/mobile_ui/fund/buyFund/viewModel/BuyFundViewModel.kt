/*
 * Drives a fund purchase screen: the UI sends every input to event(), reads one immutable state
 * flow, and collects one-shot effects from a channel. Each remote call first marks its state field
 * Loading, then stores Success or Error, and passes failures to onApiCallFailure, which sends a
 * login or message effect. The hasOtpCheck flag follows the cached app settings and picks the buy
 * path. With it set, a payment request opens the OTP sheet, verification follows, and bank
 * accounts are fetched; without it, a direct payment request leads straight to bank accounts. Both
 * paths end by sending NavigateToPaymentMethodScreen once bank accounts load.
 */
package com.welnovik.mobile_ui.fund.buyFund.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundAgreementUiModel
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentRequestUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.FundAmountValidationUseCase
import com.welnovik.domain.usecase.fund.GetRangOfTradableAmountUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.valueOrNull
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements BuyContract, so the screen reads state and effect and routes every user action
 * through event.
 */
@HiltViewModel
class BuyFundViewModel @Inject constructor(
    private val fundAmountValidationUseCase: FundAmountValidationUseCase,
    private val getRangOfTradableAmountUseCase: GetRangOfTradableAmountUseCase,
    private val fundRepository: FundRepository,
    private val generalRepository: GeneralRepository,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), BuyContract {

    /**
     * Every change goes through update with copy, so coroutines running at once each replace only
     * their own fields without losing other writes.
     */
    private val _state = MutableStateFlow(BuyContract.State.EMPTY)
    override val state = _state.asStateFlow()

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until
     * the screen collects the effect; this is why every send runs inside a coroutine.
     * receiveAsFlow hands each effect to a single collector, once.
     */
    private val effectChannel = Channel<BuyContract.Effect>()
    override val effect = effectChannel.receiveAsFlow()

    /**
     * Holds the id from FetchFundInfo or from the confirm-OTP click. verifyPaymentRequest reads it
     * to fetch bank accounts, so it stays "" if verification runs before either event.
     */
    private val fundId = MutableStateFlow("")

    /**
     * Starts the settings collection when the view model is created, so hasOtpCheck is set before
     * the pay click; until the first emission it keeps the value from State.EMPTY.
     */
    init {
        checkIfOtpIsRequired()
    }

    private fun checkIfOtpIsRequired(){
        viewModelScope.launch {
            // Collection lasts for the view model's lifetime, and each new settings emission
            // recomputes the flag. A null setting or null buyApiVersion gives false, which selects
            // the direct path; the check ignores case, so "V2" gives true.
            generalRepository.getCachedAppSettingFlow().collectLatest {
                updateOtpCheck(it?.buyApiVersion?.lowercase() == "v2")
            }
        }
    }
    private fun updateOtpCheck(check: Boolean){
        _state.update { it.copy(hasOtpCheck = check) }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun event(event: BuyContract.Event) {
        when (event) {
            is BuyContract.Event.FetchFundInfo -> {
                fundId.value = event.id
                fetchFundDetail(event.id)
            }
            is BuyContract.Event.FetchFundAgreement -> fetchFundAgreement(event.fundId)
            is BuyContract.Event.UpdateInvestmentAmount ->{
                // Non-digits are stripped, so "1,250,000" becomes "1250000" (7 digits). Input
                // longer than maxInputLength digits is dropped whole, and the previous value stays
                // in state.
                val filteredValue = event.value.filter { it.isDigit() }
                if (filteredValue.length > maxInputLength){
                    return
                }
                updateInvestmentAmount(filteredValue)
            }
            is BuyContract.Event.UpdateRuleCheckbox -> updateRuleCheckbox(event.value)
            is BuyContract.Event.OnPaymentRequestClick -> {
                val hasOtpCheck = _state.value.hasOtpCheck
                // The stored value holds only digits, at most 13 of them, so it fits in a Long.
                val amount = _state.value.investmentInput.value.toLong()
                if (hasOtpCheck){
                    submitPaymentRequest(amount,event.fundId)
                }else{
                    submitDirectPaymentRequest(amount,event.fundId)
                }
            }
            is BuyContract.Event.OnVerifyPaymentRequestClick -> verifyPaymentRequest()
            is BuyContract.Event.OnToggleOtpSheet -> updateToggleOtpSheet(event.show)
            is BuyContract.Event.OnToggleAgreementModal -> updateAgreementModalVisibility(event.show)
            is BuyContract.Event.UpdateOtpCode -> updateOtpCode(event.code)
            is BuyContract.Event.ResetOtpCode -> resetOtpCode()
            is BuyContract.Event.SubmitVisitEvent -> submitVisitEvent(event.fundId)
            is BuyContract.Event.OnBuyFundTermsClickEvent -> onBuyFundTermsClickEvent(event.fundId)
            is BuyContract.Event.OnBuyFundSubmitClickEvent -> onBuyFundSubmitClickEvent(event.fundId)
            is BuyContract.Event.OnBuyFundConfirmOtpClickEvent -> {
                // Recorded here so that verifyPaymentRequest later fetches bank accounts for this
                // fund.
                fundId.value = event.fundId
                onBuyFundConfirmOtpClickEvent(event.fundId)
            }
        }
    }

    private fun updateAgreementModalVisibility(visibility: Boolean) {
        _state.update { it.copy(showAgreementModal = visibility) }
    }

    private fun updateFundAgreement(data: DataStateEmpty<FundAgreementUiModel>) {
        _state.update { it.copy(fundAgreement = data) }
    }

    private fun fetchFundAgreementSuccess(data: FundAgreementUiModel){
        updateFundAgreement(DataStateEmpty.Success(data))
        // A loaded agreement opens the modal at once; the UI closes it through
        // OnToggleAgreementModal.
        updateAgreementModalVisibility(true)
    }
    private fun fetchFundAgreementFailure(ex: Throwable){
        updateFundAgreement(DataStateEmpty.Error(ex.message.orEmpty()))
        // onApiCallFailure suspends on the effect channel, so it runs in its own coroutine and the
        // Error state is already set.
        viewModelScope.launch { onApiCallFailure(ex) }
    }
    private fun fetchFundAgreement(fundId: String) {
        viewModelScope.launch {
            updateFundAgreement(DataStateEmpty.Loading)
            val result = fundRepository.fetchFundAgreement(fundId)

            // result is a Kotlin Result: a null exception means success, so getOrThrow cannot
            // throw in the else branch.
            result.exceptionOrNull().let { ex ->
                if (ex != null)
                    fetchFundAgreementFailure(ex)
                else
                    fetchFundAgreementSuccess(result.getOrThrow())
            }
        }
    }

    private fun updatePaymentRequest(data: DataStateEmpty<PaymentRequestUiModel>) {
        _state.update { it.copy(paymentRequest = data) }
    }
    /**
     * First step of the OTP path. The success value carries the orderId that verification needs,
     * and the effect asks the screen to open the OTP sheet.
     */
    private fun submitPaymentRequest(amount: Long,fundId: String) {
        viewModelScope.launch {
            updatePaymentRequest(DataStateEmpty.Loading)
            val response = fundRepository.sendPaymentRequest(fundId = fundId, amount = amount)
            response.exceptionOrNull().let { ex ->
                if (ex != null){
                    // The effect is sent before the Error state is stored, and send suspends until
                    // it is collected, so the state update waits for the screen.
                    onApiCallFailure(ex)
                    updatePaymentRequest(DataStateEmpty.Error(ex.message.orEmpty()))
                }
                else {
                    updatePaymentRequest(DataStateEmpty.Success(response.getOrThrow()))
                    effectChannel.send(BuyContract.Effect.OnToggleOtpSheet(true))
                }
            }
        }
    }

    /**
     * Direct path: the result fills paymentMethods, which the later navigation effect reads. Bank
     * accounts are fetched only on success.
     */
    private fun submitDirectPaymentRequest(amount: Long, fundId: String) {
        viewModelScope.launch {
            updatePaymentMethodInfo(DataStateEmpty.Loading)
            val response = fundRepository.sendDirectPaymentRequest(fundId = fundId, amount = amount)
            response.exceptionOrNull().let { ex ->
                if (ex != null){
                    updatePaymentMethodInfo(DataStateEmpty.Error(ex.message.orEmpty()))
                    viewModelScope.launch { onApiCallFailure(ex) }
                } else {
                    updatePaymentMethodInfo(DataStateEmpty.Success(response.getOrThrow()))
                    viewModelScope.launch {
                        fetchFundBankAccounts(fundId)
                    }
                }
            }
        }
    }

    /**
     * Public and suspending, so it runs in the caller's coroutine. Only a successful fetch sends
     * the navigation effect; a failure stores Error and sends no message effect.
     */
    suspend fun fetchFundBankAccounts(fundId: String) {
        updateBankAccounts(DataState.Loading)
        val result = fundRepository.fetchFundBankAccounts(fundId)
        result.exceptionOrNull().let { ex ->
                if (ex != null){
                    fetchFundBankAccountsFailure(ex)
                } else {
                    fetchFundBankAccountsSuccess(result.getOrThrow())
                }
            }
    }

    private fun updateBankAccounts(data: DataState<List<FundBankAccountItemUiModel>>) {
        _state.update { it.copy(bankAccounts = data) }
    }

    private suspend fun fetchFundBankAccountsSuccess(response: List<FundBankAccountItemUiModel>) {
        updateBankAccounts(DataState.Success(response))
        // Fund name falls back to "" when fund detail is not loaded. paymentMethods was set to
        // Success just before this fetch on both paths, so valueOrNull normally yields it.
        val fund = _state.value.fund.valueOrNull
        effectChannel.send(BuyContract.Effect.NavigateToPaymentMethodScreen(
            fundName = fund?.fundName.orEmpty(),
            paymentMethodInfo = _state.value.paymentMethods.valueOrNull,
            bankAccounts = response
        ))
    }

    private fun fetchFundBankAccountsFailure(error: Throwable) {
        updateBankAccounts(DataState.Error(error.message.orEmpty()))
    }

    /**
     * Returns a pair only when the payment request succeeded and an OTP has been entered;
     * otherwise both parts are null.
     */
    private fun getOrderIdAndOtp(): Pair<String?,String?>{
        val paymentRequest = _state.value.paymentRequest
        val otpCode = _state.value.otpCode
        if (paymentRequest is DataStateEmpty.Success && otpCode.isNotEmpty()){
            return Pair(paymentRequest.data.orderId,_state.value.otpCode)
        }
        return Pair(null,null)
    }

    private fun verifyPaymentRequest() {
        val info = getOrderIdAndOtp()
        // With no order or no code, the click does nothing and no state changes.
        if (info.first != null && !info.second.isNullOrEmpty()){
            viewModelScope.launch {
                updatePaymentMethodInfo(DataStateEmpty.Loading)
                val response = fundRepository.verifyPaymentRequest(orderId = info.first!!,info.second!!)
                response.exceptionOrNull().let { ex ->
                    if (ex != null) {
                        onApiCallFailure(ex)
                        updatePaymentMethodInfo(DataStateEmpty.Error(ex.message.orEmpty()))
                        // A failed verification also closes the OTP sheet, after the message or
                        // login effect has been delivered.
                        effectChannel.send(BuyContract.Effect.OnToggleOtpSheet(false))
                    }
                    else {
                        updatePaymentMethodInfo(DataStateEmpty.Success(response.getOrThrow()))
                        // Runs in the same coroutine, so navigation follows only after
                        // verification succeeds.
                        fetchFundBankAccounts(fundId.value)
                    }
                }
            }
        }
    }

    private fun updateInvestmentAmount(value: String) {
        val fundState = _state.value.fund
        // Input is ignored until fund detail has loaded, because the allowed range depends on it.
        if (fundState !is DataState.Success) return
        val fund = fundState.data ?: return
        // Missing buyNav becomes 0; otherwise it is rounded, so 12345.6 gives 12346. The type
        // check ignores case, so "ETF" and "etf" both count.
        val nav = fund.buyNav?.roundToLong() ?: 0L
        val minBuyTradableAmount = fund.minBuyTradableAmount
        val isETF = fund.type?.lowercase() == "etf"

        val allowedRange = getRangOfTradableAmountUseCase(
            fundBuyPrice = nav,
            isEtf = isETF,
            minEtfTradableAmount = minBuyTradableAmount
        )

        // allowedRange.first and allowedRange.second are the minimum and maximum passed to the
        // validator.
        val inputValidateResult = fundAmountValidationUseCase(
            inputText = value,
            minValue = allowedRange.first,
            maxValue = allowedRange.second
        )

        // The value is stored even when invalid. errors is empty when the validator returns
        // null, and otherwise holds that single result.
        _state.update { currentState ->
            currentState.copy(
                investmentInput = currentState.investmentInput.copy(
                    value = value,
                    errors = buildList {
                        if (inputValidateResult != null) add(inputValidateResult)
                    }
                )
            )
        }
    }

    private fun updateFundDetail(data: DataState<FundDetailUiModel>) {
        _state.update { it.copy(fund = data) }
    }

    private fun fetchFundDetailSuccess(data: FundDetailUiModel){
        // updatedAt is replaced with its Persian formatted form, or "" when it is null.
        val fund = data.copy(updatedAt = dateFormatter(data.updatedAt))
        updateFundDetail(DataState.Success(fund))
    }
    private fun fetchFundDetailFailure(ex: Throwable){
        updateFundDetail(DataState.Error(ex.message.orEmpty()))
        viewModelScope.launch { onApiCallFailure(ex) }
    }

    private fun fetchFundDetail(fundId: String) {
        viewModelScope.launch {
            updateFundDetail(DataState.Loading)

            val result = fundRepository.fetchFundDetailById(fundId)
            result.exceptionOrNull().let { ex ->
                if (ex != null)
                    fetchFundDetailFailure(ex)
                else
                    fetchFundDetailSuccess(result.getOrThrow())
            }
        }
    }

    private fun updateToggleOtpSheet(visibility: Boolean) {
        _state.update { it.copy(showOtpSheet = visibility) }
    }

    private fun updateRuleCheckbox(value: Boolean) {
        _state.update { it.copy(checkbox = value) }
    }

    private fun updatePaymentMethodInfo(data: DataStateEmpty<PaymentMethodInfoUiModel>) {
        _state.update { it.copy(paymentMethods = data) }
    }

    /**
     * Clearing the code makes getOrderIdAndOtp return nulls, so verification is blocked until a
     * new code is entered.
     */
    private fun resetOtpCode() {
        updateOtpCode("")
    }

    private fun updateOtpCode(code: String) {
        _state.update { it.copy(otpCode = code) }
    }

    /**
     * A null date yields "" without calling the converter; otherwise the ISO date is converted
     * with the "Y/m/d" output pattern.
     */
    private fun dateFormatter(date: String?): String {
        return date?.let {
            persianDateConvertorUseCase.invoke(
                isoDate = date,
                outputPattern = "Y/m/d"
            )
        } ?: ""
    }

    /**
     * Analytics events are fire-and-forget, each in its own coroutine, and each carries the fund
     * id under "Object ID". This one sets no eventType, unlike the click events below.
     */
    private fun submitVisitEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.VisitBuyFund)
                    attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onBuyFundTermsClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.ClickButtonBuyFundTerms)
                    eventType(EventType.CLICK)
                    attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onBuyFundSubmitClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.ClickButtonBuyFundSubmit)
                    eventType(EventType.CLICK)
                    attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onBuyFundConfirmOtpClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.ClickButtonBuyFundConfirmOtp)
                    eventType(EventType.CLICK)
                    attribution("Object ID", fundId)
                }
            )
        }
    }


    /**
     * Unauthorized errors send OnNavigateToLogin; any other error sends its message, which may be
     * null, for display.
     */
    private suspend fun onApiCallFailure(ex: Throwable){
        handleHttpException(
            exception = ex,
            onUnauthorizedException = {
                effectChannel.send(BuyContract.Effect.OnNavigateToLogin)
            },
            onOtherException = {
                effectChannel.send(BuyContract.Effect.OnDisplayMessage(ex.message))
            }
        )
    }
}

/**
 * Limit on the digit count of the amount input; 13 digits give at most 9,999,999,999,999, far
 * below Long.MAX_VALUE, so toLong cannot overflow.
 */
const val maxInputLength = 13
