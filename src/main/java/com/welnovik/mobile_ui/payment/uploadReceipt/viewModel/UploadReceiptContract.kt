/*
 * Defines the contract for a unidirectional receipt-upload screen, typing the view model by the
 * three nested types in order: Event, Effect, State. Events carry user actions such as entering a
 * tracking number, picking an image, choosing a bank account or date, toggling the bank-account
 * sheet and submitting. Effects are one-off results such as upload or submit failures, success,
 * navigation to login and messages.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel

import android.net.Uri

import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

import ir.huri.jcal.JalaliCalendar

interface UploadReceiptContract :
    UnidirectionalViewModel<UploadReceiptContract.Event, UploadReceiptContract.Effect, UploadReceiptContract.State> {

    sealed interface Event {

        data class OnRegisterReceiptClick(
            val uuid: String,
            val amount: Long,
            val investType: String
        ) : Event

        data class OnTrackingNumberChanged(val trackNo: String) : Event

        data class SubmitVisitEvent(val fundId: String) : Event


        /**
         * Carries the picked image's Uri together with the receipt's uuid and investType.
         */
        data class UploadReceiptImage(
            val imageUri: Uri,
            val uuid: String,
            val investType: String
        ) : Event


        data object OnCancelUploadReceiptPhoto : Event

        data class OnBuyFundSubmitReceiptClickEvent(val fundId: String) : Event


        data class OnToggleBankAccountSheet(
            val show: Boolean
        ) : Event


        data class SetDestinationBankAccount(
            val bankAccount: FundBankAccountItemUiModel
        ) : Event

        data class SetReceiptDate(
            val date: JalaliCalendar
        ) : Event
    }


    sealed interface Effect {

        /**
         * Gives the generated copy function the same visibility as the primary constructor.
         */
        @ConsistentCopyVisibility
        data class FailureInUploadingReceiptImage(
            val message: String
        ) : Effect

        data object SuccessInSubmittingReceipt : Effect

        data class ErrorInSubmittingReceipt(val message: String) : Effect

        data object OnNavigateToLogin : Effect


        /**
         * Unlike ShowMessage, this allows a null message.
         */
        data class OnDisplayMessage(val message: String?) : Effect

        data class ShowMessage(val message: String) : Effect
    }

    /**
     * Tracks image upload and receipt submission in separate DataStateEmpty fields, so each can be
     * in its own state.
     */
    data class State(

        val receiptInfo: ReceiptInfo,


        val showBankAccountSheet: Boolean,


        val upload: DataStateEmpty<Unit>,

        val submitReceipt: DataStateEmpty<Unit>
        ) {
        companion object {
            /**
             * Starting value: empty receipt info, sheet hidden, and both operations Empty.
             */
            val EMPTY = State(
                receiptInfo = ReceiptInfo.Companion.EMPTY,
                showBankAccountSheet = false,
                upload = DataStateEmpty.Empty,
                submitReceipt = DataStateEmpty.Empty
            )
        }
    }
}
