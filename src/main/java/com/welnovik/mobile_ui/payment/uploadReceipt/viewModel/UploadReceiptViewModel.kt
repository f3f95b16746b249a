/*
 * Collects the details of a bank receipt (destination account, Jalali date, tracking number and an
 * uploaded image) and submits them through use cases, exposing the form as a single StateFlow and
 * one-off UI actions as a channel-backed Flow. UI events enter through event, which dispatches to
 * small updaters that copy the nested receiptInfo immutably. The image upload runs as its own
 * cancellable job and must reach Success before a submit passes validation. Submitting validates
 * every field at once, marks each missing one with an error, and only then converts the date and
 * calls the submit use case. API failures route through onApiCallFailure, which turns them into
 * navigation or message effects.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.usecase.core.conversion.JalaliCalendarToIsoDateUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.payment.SubmitUploadedReceiptUseCase
import com.welnovik.domain.usecase.payment.UploadReceiptUseCase
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.huri.jcal.JalaliCalendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UploadReceiptViewModel @Inject constructor(
    private val jalaliToIso: JalaliCalendarToIsoDateUseCase,
    private val uploadReceipt: UploadReceiptUseCase,
    private val submitUploadedReceipt: SubmitUploadedReceiptUseCase,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel(), UploadReceiptContract {
    /**
     * Single source of truth for the screen; every mutation goes through update with copy, so
     * concurrent coroutines never overwrite each other's fields.
     */
    private val _state: MutableStateFlow<UploadReceiptContract.State> =
        MutableStateFlow(UploadReceiptContract.State.EMPTY)
    override val state: StateFlow<UploadReceiptContract.State> = _state.asStateFlow()
    /**
     * A rendezvous Channel, so each send suspends until the UI collects it; that is why every send
     * here runs inside a launched coroutine.
     */
    private val effectChannel: Channel<UploadReceiptContract.Effect> = Channel()
    override val effect: Flow<UploadReceiptContract.Effect> = effectChannel.receiveAsFlow()
    /**
     * Starts as a standalone placeholder Job that is not tied to viewModelScope, so cancelling it
     * before any upload affects no work; uploadReceiptImage replaces it with the real upload
     * coroutine.
     */
    private var uploadImageJob: Job = Job()

    /**
     * Stops an in-flight image upload when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        cancelOngoingUploadImage()
    }

    override fun event(event: UploadReceiptContract.Event) {
        when (event) {
            is UploadReceiptContract.Event.SetDestinationBankAccount -> updateBankAccount(event.bankAccount)
            is UploadReceiptContract.Event.SetReceiptDate -> updateDate(event.date)
            is UploadReceiptContract.Event.OnTrackingNumberChanged -> updateTrackingNumber(event.trackNo)
            is UploadReceiptContract.Event.UploadReceiptImage -> {
                // The URI is stored before the upload starts, so the UI can show the chosen image
                // while the upload is Loading.
                updateImageUri(event.imageUri)
                uploadReceiptImage(event.imageUri, event.uuid, event.investType)
            }

            is UploadReceiptContract.Event.OnRegisterReceiptClick -> onSubmitReceipt(
                event.uuid,
                event.amount,
                event.investType
            )

            is UploadReceiptContract.Event.OnToggleBankAccountSheet -> _state.update {
                it.copy(showBankAccountSheet = event.show)
            }

            is UploadReceiptContract.Event.OnCancelUploadReceiptPhoto -> {
                // Cancelling only acts on Success or Loading; in Error or Empty the stored URI and
                // upload state are left unchanged.
                when (_state.value.upload) {
                    is DataStateEmpty.Success -> {
                        resetImageUri()
                        updateUploadState(DataStateEmpty.Empty)
                    }

                    is DataStateEmpty.Loading -> {
                        // The job is cancelled before the state is reset, so the upload coroutine
                        // cannot later overwrite Empty with Success or Error.
                        cancelOngoingUploadImage()
                        resetImageUri()
                        updateUploadState(DataStateEmpty.Empty)
                    }

                    is DataStateEmpty.Error -> {}
                    is DataStateEmpty.Empty -> {}
                }
            }

            is UploadReceiptContract.Event.SubmitVisitEvent -> {
                submitVisitEvent(event.fundId)
            }

            is UploadReceiptContract.Event.OnBuyFundSubmitReceiptClickEvent -> {
                onBuyFundSubmitReceiptClickEvent(event.fundId)
            }
        }
    }

    private fun cancelOngoingUploadImage() {
        if (uploadImageJob.isActive) {
            uploadImageJob.cancel()
        }
    }

    /**
     * Reads all four inputs from one moment of state and submits only when isReceiptDataReady
     * approves them; otherwise the error flags it sets are the only visible result.
     */
    private fun onSubmitReceipt(uuid: String, amount: Long, investType: String) {
        val bankAccount = _state.value.receiptInfo.destinationBankAccount.item
        val receiptDate = _state.value.receiptInfo.date.item
        val trackingNumber = _state.value.receiptInfo.trackingNumber.item
        val uploadStatus = _state.value.upload
        val ready = isReceiptDataReady(bankAccount, receiptDate, trackingNumber, uploadStatus)
        if (ready) {
            // The non-null assertions hold because readiness requires the account and date to be
            // non-null and the tracking number to be non-empty.
            val bankAccountNumber = bankAccount!!.accountNumber
            // Converts the stored Jalali calendar into the ISO date string the submit use case
            // takes.
            val date = jalaliToIso(receiptDate!!)
            submitReceipt(uuid, amount, bankAccountNumber, date, investType, trackingNumber!!)
        }
    }

    private fun submitReceipt(
        uuid: String,
        amount: Long,
        bankAccount: String,
        date: String,
        investType: String,
        trackingNumber: String
    ) {
        viewModelScope.launch {
            // Loading is set before the network call so the UI can block repeated submits while it
            // runs.
            updateSubmitReceipt(DataStateEmpty.Loading)
            val response =
                submitUploadedReceipt(uuid, amount, bankAccount, date, trackingNumber, investType)
            response.fold(
                onSuccess = { submitReceiptSuccess(it) },
                onFailure = { submitReceiptFailure(it) }
            )
        }
    }

    private fun updateSubmitReceipt(submit: DataStateEmpty<Unit>) {
        _state.update {
            it.copy(submitReceipt = submit)
        }
    }

    /**
     * The success effect is sent first, so the state only becomes Success after the UI has
     * received the effect.
     */
    private fun submitReceiptSuccess(result: Any?) {
        viewModelScope.launch {
            effectChannel.send(UploadReceiptContract.Effect.SuccessInSubmittingReceipt)
            updateSubmitReceipt(DataStateEmpty.Success(Unit))
        }
    }

    private fun submitReceiptFailure(error: Throwable) {
        viewModelScope.launch {
            // Effects for the failure are emitted before submitReceipt moves to Error, and the
            // error message falls back to an empty string when the throwable has none.
            onApiCallFailure(error)
            updateSubmitReceipt(DataStateEmpty.Error(error.message.orEmpty()))
        }
    }

    private fun uploadReceiptImage(uri: Uri, uuid: String, investType: String) {
        // Keeps a reference to this coroutine so OnCancelUploadReceiptPhoto and onCleared can
        // cancel it.
        uploadImageJob = viewModelScope.launch {
            updateUploadState(DataStateEmpty.Loading)
            // On failure, the API error is reported as an effect and the message, or an empty
            // string, is stored in the upload state.
            val response: Result<Any?> = uploadReceipt(uri, uuid, investType)
            response.fold(
                onSuccess = {
                    updateUploadState(DataStateEmpty.Success(Unit))
                },
                onFailure = {
                    onApiCallFailure(it)
                    updateUploadState(DataStateEmpty.Error(it.message.orEmpty()))
                }
            )
        }
    }

    private fun updateUploadState(uploadState: DataStateEmpty<Unit>) {
        _state.update {
            it.copy(upload = uploadState)
        }
    }

    /**
     * Choosing an account clears any earlier validation error on that field; the same pattern
     * applies to the date, tracking number and image updaters.
     */
    private fun updateBankAccount(account: FundBankAccountItemUiModel?) {
        _state.update {
            val receiptInfo = it.receiptInfo
            it.copy(
                receiptInfo = receiptInfo.copy(
                    destinationBankAccount = receiptInfo.destinationBankAccount.copy(
                        item = account,
                        error = null,
                    )
                )
            )
        }
    }

    /**
     * Sets only the error and keeps the chosen value, which is null whenever this is called from
     * validation.
     */
    private fun updateBankAccountError() {
        _state.update {
            val receiptInfo = it.receiptInfo
            it.copy(
                receiptInfo = receiptInfo.copy(
                    destinationBankAccount = receiptInfo.destinationBankAccount.copy(error = ReceiptInfoErrorType.BANK_ACCOUNT)
                )
            )
        }
    }

    private fun updateDate(date: JalaliCalendar?) {
        _state.update {
            val receiptInfo = it.receiptInfo
            it.copy(
                receiptInfo = receiptInfo.copy(
                    date = receiptInfo.date.copy(
                        item = date,
                        error = null,
                    )
                )
            )
        }
    }

    private fun updateDateError() {
        _state.update {
            val receiptInfo = it.receiptInfo
            it.copy(
                receiptInfo = receiptInfo.copy(
                    date = receiptInfo.date.copy(error = ReceiptInfoErrorType.DATE)
                )
            )
        }
    }

    private fun updateTrackingNumber(trackNo: String?) {
        _state.update {
            val receiptInfo = it.receiptInfo
            it.copy(
                receiptInfo = receiptInfo.copy(
                    trackingNumber = receiptInfo.trackingNumber.copy(
                        item = trackNo,
                        error = null,
                    )
                )
            )
        }
    }

    private fun updateTrackingNumberError() {
        _state.update {
            val receiptInfo = it.receiptInfo
            it.copy(
                receiptInfo = receiptInfo.copy(
                    trackingNumber = receiptInfo.trackingNumber.copy(error = ReceiptInfoErrorType.TRACK_NUMBER)
                )
            )
        }
    }

    private fun updateImageUri(imageUri: Uri?) {
        _state.update {
            val receiptInfo = it.receiptInfo
            it.copy(
                receiptInfo = receiptInfo.copy(
                    imageUri = receiptInfo.imageUri.copy(
                        item = imageUri,
                        error = null,
                    )
                )
            )
        }
    }

    /**
     * Clearing the image also clears its error flag, because it goes through updateImageUri.
     */
    private fun resetImageUri() {
        updateImageUri(null)
    }

    private fun updateImageUriError() {
        _state.update {
            val receiptInfo = it.receiptInfo
            it.copy(
                receiptInfo = receiptInfo.copy(
                    imageUri = receiptInfo.imageUri.copy(error = ReceiptInfoErrorType.UPLOAD_RECEIPT)
                )
            )
        }
    }

    /**
     * Evaluates every field before returning and does not short-circuit, so a single submit click
     * flags all missing fields together. For example, with an account chosen, a null date, a
     * tracking number of "" and the upload still Loading, it sets the date, tracking number and
     * image errors and returns false.
     */
    private fun isReceiptDataReady(
        bankAccount: FundBankAccountItemUiModel?,
        receiptDate: JalaliCalendar?,
        trackingNumber: String?,
        uploadStatus: DataStateEmpty<Unit>
    ): Boolean {
        val isBankAccountSet = bankAccount != null
        // Only a completed upload counts; Loading, Error and Empty all fail validation.
        val isSuccessUploaded = uploadStatus is DataStateEmpty.Success
        val isReceiptDateSet = receiptDate != null
        // An empty string counts as missing, but a whitespace-only tracking number passes.
        val isTrackingNumberSet = !trackingNumber.isNullOrEmpty()
        if (!isBankAccountSet)
            updateBankAccountError()
        if (!isReceiptDateSet)
            updateDateError()
        if (!isTrackingNumberSet)
            updateTrackingNumberError()
        if (!isSuccessUploaded)
            updateImageUriError()
        return isReceiptDateSet && isBankAccountSet && isSuccessUploaded && isTrackingNumberSet
    }

    /**
     * Logs an analytics visit event that carries the fund id as the "Object ID" attribute and does
     * not touch screen state.
     */
    private fun submitVisitEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.VisitReceiptFund)
                    attribution("Object ID", fundId)
                }
            )
        }
    }

    /**
     * Logs an analytics click event for the buy-fund receipt submit button, again tagged with the
     * fund id.
     */
    private fun onBuyFundSubmitReceiptClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonBuyFundSubmitReceipt)
                    attribution("Object ID", fundId)
                }
            )
        }
    }

    /**
     * Suspends because both callbacks send to the rendezvous channel. An unauthorized error
     * produces a navigate-to-login effect, and any other error produces a message effect carrying
     * the exception's message, which may be null.
     */
    private suspend fun onApiCallFailure(ex: Throwable) =
        handleHttpException(
            exception = ex,
            onUnauthorizedException = {
                effectChannel.send(UploadReceiptContract.Effect.OnNavigateToLogin)
            },
            onOtherException = {
                effectChannel.send(
                    UploadReceiptContract.Effect.OnDisplayMessage(
                        ex.message
                    )
                )
            }
        )
}
