/*
 * Drives the transfer confirmation screen: UI events arrive through event, which edits one
 * immutable State held in _state and starts repository calls in viewModelScope. The flow runs in
 * order. The reason list is fetched, the user picks a reason and requests an OTP, which creates
 * the transaction and stores the result in requestOtp. A later request resends the OTP for that
 * same transaction, and payment needs that stored transaction UUID plus the entered code. Each
 * network call moves its own DataState slot through Loading to Success or Error and copies any
 * failure message into paymentError, while one-off actions such as starting the OTP timer or
 * finishing the payment go out through the effect channel.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.designSystem.helper.withIbanPrefix
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.BankTransactionCreationBody
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.Validator
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.common.viewModel.account.CurrentBankTransactionData
import com.welnovik.mobile_ui.bank.di.IbanValidatorQualifier
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the dependencies; the IBAN validator is picked by the IbanValidatorQualifier
 * binding, and newEventUserCase is used here only for the two click-tracking events.
 */
@HiltViewModel
class TransferConfirmationViewModel @Inject constructor(
    private val bankRepository: BankRepository,
    @IbanValidatorQualifier private val ibanValidator: Validator<String>,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), TransferConfirmationContract {


    /**
     * Starts from State.EMPTY; every change goes through update with copy, so coroutines running
     * at the same time replace the whole snapshot atomically.
     */
    private val _state = MutableStateFlow(TransferConfirmationContract.State.EMPTY)
    override val state: StateFlow<TransferConfirmationContract.State> = _state.asStateFlow()

    /**
     * Created with default capacity, which makes it a rendezvous channel: send suspends until the
     * screen receives, and each effect goes to one collector with no replay.
     */
    private val effectChannel = Channel<TransferConfirmationContract.Effect>()
    override val effect: Flow<TransferConfirmationContract.Effect> =
        effectChannel.receiveAsFlow()


    /**
     * Single entry point from the UI; each branch either edits state directly or hands off to a
     * private helper, and a return inside a branch leaves this method with nothing further
     * changed.
     */
    override fun event(event: TransferConfirmationContract.Event) {
        when (event) {
            is TransferConfirmationContract.Event.FetchTransactionReasonList -> {
                fetchTransactionReasonList()
            }

            is TransferConfirmationContract.Event.OnToggleModal -> {
                _state.update {
                    it.copy(
                        showModal = event.show
                    )
                }
            }

            is TransferConfirmationContract.Event.OnRequestOtpClick -> {
                handleOtpRequest(
                    event.paymentNeedReason,
                    event.destinationAccountData,
                    event.sourceAccountUUID,
                )
            }

            is TransferConfirmationContract.Event.OnPaymentClick -> {
                // Same guard as the OTP request: when a reason is required and its id is blank,
                // the reason field is flagged and nothing is sent.
                if (event.paymentNeedReason && !isUserSelectedReason()) {
                    updateSelectedReasonError()
                    return
                }
                // A blank code, including one of only spaces, flags the OTP field instead of
                // calling the server.
                if (event.otp.isBlank()) {
                    updateOtpCodeErrorState(true)
                    return
                }


                // Payment needs a successful OTP request because the transaction UUID comes from
                // that result; if requestOtp is Loading, Error or empty, or the UUID is null, the
                // click does nothing and sets no error. return@let only leaves this block.
                state.value.requestOtp.let { requestOtpState ->
                    if (requestOtpState is DataStateEmpty.Success) {
                        val transactionUuid =
                            requestOtpState.data.transactionUuid ?: return@let
                        submitBankTransactionConfirmation(transactionUuid, event.otp)
                    }
                }
            }


            is TransferConfirmationContract.Event.OnOtpCodeChanged -> {
                // Non-digits are dropped, so pasting "12-34 5" yields "12345".
                val formattedOtp =
                    event.otp.filter { it.isDigit() }

                // Input longer than seven digits is rejected whole rather than cut short: an
                // eight-digit paste leaves the field as it was.
                if (formattedOtp.length > 7) {
                    return
                }
                updateOtpCodeValue(formattedOtp)
            }

            is TransferConfirmationContract.Event.OnTransferIdChanged -> {
                // Same digit filter as the OTP, but with no length cap.
                val formattedId =
                    event.id.filter { it.isDigit() }

                _state.update {
                    it.copy(
                        transferId = formattedId
                    )
                }
            }

            is TransferConfirmationContract.Event.OnTransferReasonChanged -> {
                // Choosing a reason also clears any earlier missing-reason error.
                _state.update {
                    it.copy(
                        transferReason = it.transferReason.copy(
                            reason = event.reason,
                            hasError = false
                        )
                    )
                }
            }

            is TransferConfirmationContract.Event.OnToggleAddToPopularCheckBox -> {
                // The flag is read only when the transaction is created, so toggling it after a
                // successful OTP request does not reach that transaction.
                _state.update {
                    it.copy(
                        isAddToPopularChecked = !it.isAddToPopularChecked
                    )
                }
            }

            is TransferConfirmationContract.Event.OnBankTransferVerifiedClickEvent -> {
                onBankTransferVerifiedClickEvent()
            }

            is TransferConfirmationContract.Event.OnBankTransferOTPVerifiedClickEvent -> {
                onBankTransferOTPVerifiedClickEvent()
            }
        }
    }

    /**
     * Once requestOtp holds a Success, further clicks only resend the code for the stored UUID and
     * the destination data passed in here is ignored.
     */
    private fun handleOtpRequest(
        paymentNeedReason: Boolean,
        destinationAccountData: CurrentBankTransactionData,
        sourceAccountUUID: String,
    ) {
        if (
            !checkIfReasonIsSelectedFirst(
                paymentNeedReason = paymentNeedReason,
            )
        ) return

        // The returns inside also leave handleOtpRequest itself, because also is inline.
        state.value.requestOtp.also { otpRequestState ->
            if (otpRequestState is DataStateEmpty.Success) {
                val transactionUuid = otpRequestState.data.transactionUuid
                    ?: return

                resendOtp(transactionUuid)
            } else {
                val rawAccount =
                    destinationAccountData.destinationAccount?.accountNumber

                // For IBAN transfers the number gets the IBAN prefix and must pass ibanValidator;
                // a missing or invalid number ends the request with no error state set. Card
                // numbers pass through unchecked and may be null.
                val account = if (destinationAccountData.type is TransactionType.IBAN) {
                    rawAccount?.withIbanPrefix()
                        ?.takeIf {
                            ibanValidator.isValid(it)
                        }
                        ?: return
                } else {
                    rawAccount
                }

                val transactionSubType = when (val type = destinationAccountData.type) {
                    is TransactionType.CARD -> type.subType
                    is TransactionType.IBAN -> type.subType
                }
                // The amount must parse as a whole Int: "150" gives 150, while "150.50" or an
                // empty string gives null and the request stops with no error shown.
                val amountInt = destinationAccountData.amount.toIntOrNull() ?: return
                // When no reason is required this id may still be blank and is sent unchanged.
                val reasonId = state.value.transferReason.reason.id
                val addToPopularChecked = state.value.isAddToPopularChecked
                // The same account string goes into both iban and destination, and a null account is sent as "". The description is
                // always the constant "-".
                val transactionData = BankTransactionCreationBody(
                    amount = amountInt,
                    iban = account
                        ?: "",
                    destination = account
                        ?: "",
                    description = "-",
                    isFav = addToPopularChecked,
                    reason = reasonId
                )

                // A null sub-type stops here, after the body is built. isIban comes from
                // paymentNeedReason, not from the type, and isInternal ignores case, so "Internal"
                // and "INTERNAL" both give true.
                createBankTransaction(
                    transactionType = transactionSubType ?: return,
                    sourceAccountUUID = sourceAccountUUID,
                    body = transactionData,
                    isIban = paymentNeedReason,
                    isInternal = transactionSubType.lowercase() == "internal"
                )
            }
        }
    }

    /**
     * Returns false and flags the reason field only when a reason is required and missing; when
     * none is required it returns true without reading the reason.
     */
    private fun checkIfReasonIsSelectedFirst(
        paymentNeedReason: Boolean,
    ): Boolean {
        if (paymentNeedReason) {
            val isUserSelectedReason = isUserSelectedReason()
            if (!isUserSelectedReason) {
                updateSelectedReasonError()
                return false
            }
        }
        return true
    }

    private fun updateSelectedReasonError(
        hasError: Boolean = true,
    ) {
        _state.update {
            it.copy(
                transferReason = it.transferReason.copy(
                    hasError = hasError
                )
            )
        }
    }

    /**
     * A reason counts as chosen when its id is not blank, so an id of only spaces counts as not
     * chosen.
     */
    private fun isUserSelectedReason(): Boolean {
        return state.value.transferReason.reason.id.isNotBlank()
    }

    private fun updateOtpCodeErrorState(hasError: Boolean) {
        _state.update {
            it.copy(
                otpCode = state.value.otpCode.copy(hasError = hasError)
            )
        }
    }

    /**
     * Writing a new value also clears the OTP error, so the message goes away as the user types.
     */
    private fun updateOtpCodeValue(code: String) {
        _state.update {
            it.copy(
                otpCode = state.value.otpCode.copy(
                    value = code,
                    hasError = false
                ),
            )
        }
    }

    /**
     * Passing null clears the shared error message; each network call clears it before the request
     * goes out.
     */
    private fun updatePaymentError(message: String?) {
        _state.update {
            it.copy(
                paymentError = message
            )
        }
    }

    /**
     * Creates the transaction, which also requests the OTP code,
     * and starts the OTP timer on success.
     */
    private fun createBankTransaction(
        transactionType: String,
        sourceAccountUUID: String,
        body: BankTransactionCreationBody,
        isIban: Boolean,
        isInternal: Boolean,
    ) {

        viewModelScope.launch {
            // Loading is set and the old error cleared before the network call, so a previous
            // error is not shown while the new request runs.
            _state.update { it.copy(requestOtp = DataStateEmpty.Loading) }

            updatePaymentError(null)

            bankRepository.submitBankTransactionCreation(
                transactionType = transactionType,
                accountUuid = sourceAccountUUID,
                body = body,
                isIban = isIban,
                isInternal = isInternal
            ).onSuccess { result ->
                _state.update {
                    // Storing Success here is what later switches handleOtpRequest to the resend
                    // path and allows payment.
                    it.copy(
                        requestOtp = DataStateEmpty.Success(result)
                    )
                }
                // Sending from a separate coroutine lets this one finish without waiting for the
                // screen to receive from the rendezvous channel.
                viewModelScope.launch {
                    effectChannel.send(
                        TransferConfirmationContract.Effect.OnStartOtpTimer
                    )
                }
            }.onFailure { error ->
                _state.update {
                    // A null message becomes "" in the request state, while paymentError gets the
                    // raw message, which may be null.
                    it.copy(
                        requestOtp = DataStateEmpty.Error(
                            error.message ?: ""
                        )
                    )
                }
                updatePaymentError(
                    error.message
                )

            }
        }
    }

    /**
     * Resend the OTP code request.
     */
    private fun resendOtp(
        transactionUuid: String
    ) {
        viewModelScope.launch {
            // Resend has its own state slot; requestOtp keeps the creation result, so the UUID
            // used for payment stays the same after a resend.
            _state.update {
                it.copy(
                    resendOtp = DataStateEmpty.Loading
                )
            }

            updatePaymentError(null)

            bankRepository.submitBankTransactionResendOtpRequest(
                transactionUuid = transactionUuid
            ).onSuccess { result ->
                _state.update {
                    it.copy(
                        resendOtp = DataStateEmpty.Success(result)
                    )
                }
                // A successful resend restarts the OTP timer just like the first request.
                viewModelScope.launch {
                    effectChannel.send(
                        TransferConfirmationContract.Effect.OnStartOtpTimer
                    )
                }
            }.onFailure { error ->
                _state.update {
                    it.copy(
                        resendOtp = DataStateEmpty.Error(
                            error.message ?: ""

                        )
                    )
                }
                updatePaymentError(
                    error.message
                )
            }
        }
    }

    /**
     * Submits the final payment confirmation with OTP.
     */
    private fun submitBankTransactionConfirmation(
        transactionUuid: String,
        code: String,
    ) {
        viewModelScope.launch {

            // Same order as the other calls: Loading first, then the old error is cleared, then
            // the request.
            _state.update { it.copy(requestPayment = DataStateEmpty.Loading) }

            updatePaymentError(null)

            bankRepository.submitBankTransactionConfirmation(
                transactionUuid = transactionUuid, code = code
            ).onSuccess { result ->
                _state.update {
                    it.copy(
                        requestPayment = DataStateEmpty.Success(result)
                    )
                }

                // The confirmed transaction goes to the screen in the effect as well as being kept
                // in requestPayment.
                viewModelScope.launch {
                    effectChannel.send(
                        TransferConfirmationContract.Effect.OnSuccessfulPayment(
                            transaction = result
                        )
                    )
                }
            }.onFailure { error ->
                _state.update {
                    it.copy(
                        requestPayment = DataStateEmpty.Error(
                            error.message ?: ""
                        )
                    )
                }
                updatePaymentError(error.message)
            }
        }
    }

    /**
     * Fetches the reason list from the Api.
     */
    private fun fetchTransactionReasonList() {
        viewModelScope.launch {
            _state.update {
                it.copy(transferReasonList = DataState.Loading)
            }

            bankRepository.fetchTransactionReason()
                .onSuccess { result ->
                    _state.update {
                        // Each reason's key becomes the dropdown id that isUserSelectedReason
                        // checks, and its title the visible text.
                        it.copy(
                            transferReasonList = DataState.Success(
                                result.map { reason ->
                                    DropDownItemModel(
                                        id = reason.key, text = reason.title
                                    )
                                }.toImmutableList())
                        )
                    }
                }
                .onFailure { error ->
                    _state.update {
                        it.copy(
                            transferReasonList = DataState.Error(
                                error.message ?: ""
                            )
                        )
                    }
                    // This is the only failure path that goes through onApiCallFailure; the
                    // transaction calls only fill their state slot and paymentError.
                    viewModelScope.launch {
                        onApiCallFailure(error)
                    }
                }
        }
    }

    /**
     * Analytics only: records a click event and changes no screen state.
     */
    private fun onBankTransferVerifiedClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonBankTransferVerified)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    /**
     * Same as the verified click, for the OTP-verified button.
     */
    private fun onBankTransferOTPVerifiedClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonBankTransferOTPVerified)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    /**
     * Triggered when auth problems occur during an API call.
     */
    private suspend fun onApiCallFailure(
        ex: Throwable,
    ) {
        // An unauthorized failure sends the screen to login; any other failure shows the exception
        // message, which may be null.
        handleHttpException(
            exception = ex,
            onUnauthorizedException = {
                effectChannel.send(
                    TransferConfirmationContract.Effect.OnNavigateToLogin
                )
            },
            onOtherException = {
                effectChannel.send(
                    TransferConfirmationContract.Effect.OnDisplayMessage(ex.message)
                )
            }
        )
    }
}
