/*
 * Defines the contract for a transfer confirmation screen that follows a one-way flow: the screen
 * sends Events in, and a view model publishes a State and one-time Effects back. State holds the
 * transfer reason list, the OTP request, OTP resend and payment request states, the typed OTP, the
 * transfer id, the chosen reason, a payment error and the add-to-popular flag.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel

import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.domain.repository.bank.model.BankTransactionResendOtpUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.mobile_ui.bank.common.viewModel.account.CurrentBankTransactionData
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList

interface TransferConfirmationContract : UnidirectionalViewModel<TransferConfirmationContract.Event,TransferConfirmationContract.Effect,TransferConfirmationContract.State> {
    /**
     * As a data class, State compares by value, and new states can be made from old ones with
     * copy.
     */
    data class State (
        val showModal:Boolean,
        val transferReasonList: DataState<ImmutableList<DropDownItemModel>>,
        val requestOtp: DataStateEmpty<BankTransactionUiModel>,
        val resendOtp: DataStateEmpty<BankTransactionResendOtpUiModel>,
        val requestPayment: DataStateEmpty<BankTransactionUiModel>,
        val otpCode:TextFieldData,
        val transferId:String,
        val transferReason: SelectedTransferReasonData,
        val paymentError: String?,
        val isAddToPopularChecked: Boolean,
    ){
        companion object {
            /**
             * In the starting state only the reason list begins as Loading. Each request state
             * begins Empty, the error is null, and both the modal and the checkbox are off.
             */
            val EMPTY = State(false,  DataState.Loading, DataStateEmpty.Empty,
                DataStateEmpty.Empty, DataStateEmpty.Empty,TextFieldData.Empty,"", SelectedTransferReasonData.EMPTY,null,false)
        }
    }
    /**
     * Effects are one-off signals such as navigation, messages or starting the OTP timer, and are
     * kept apart from State.
     */
    sealed interface Effect {
        data class OnSuccessfulPayment(val transaction: BankTransactionUiModel): Effect
        data class OnDisplayMessage(val message:String?): Effect
        data object OnNavigateToLogin:Effect
        data object OnStartOtpTimer:Effect
    }
    sealed interface Event{
       data class OnOtpCodeChanged(val otp: String): Event
       data class OnToggleModal(val show:Boolean): Event
       data object OnBankTransferVerifiedClickEvent: Event
       data object OnBankTransferOTPVerifiedClickEvent: Event
       data class OnTransferReasonChanged(val reason: DropDownItemModel): Event
       data class OnTransferIdChanged(val id:String): Event
       data object FetchTransactionReasonList: Event
       data object OnToggleAddToPopularCheckBox: Event
       /**
        * Carries the source account UUID and the destination data with the request. The
        * paymentNeedReason flag comes from the caller.
        */
       data class OnRequestOtpClick(
              val paymentNeedReason: Boolean,
              val sourceAccountUUID: String,
              val destinationAccountData: CurrentBankTransactionData,
        ): Event
       /**
        * The OTP travels as its own field here, separate from State.otpCode.
        */
       data class OnPaymentClick(
              val paymentNeedReason: Boolean,
              val accountNumber: String,
              val otp: String)

       : Event
    }
}
