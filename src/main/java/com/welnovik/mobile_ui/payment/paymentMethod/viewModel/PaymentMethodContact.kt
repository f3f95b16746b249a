/*
 * Defines the contract for a unidirectional payment-method view model: the events the screen
 * sends, the state it renders and its effect type. State holds the optional payment info and a
 * flag for the fund bank-account modal. Effect declares no subtypes, so no one-off effects can be
 * expressed yet.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.viewModel

import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface PaymentMethodContact :
    UnidirectionalViewModel<PaymentMethodContact.Event, PaymentMethodContact.Effect, PaymentMethodContact.State> {



    sealed interface Event {
        /**
         * The amount is carried as a String, and the payment method as a plain String rather than
         * a PaymentMethodUiModel.
         */
        data class SubmitPaymentButtonClickEvent(
            val fundId: String,
            val amount:String,
            val paymentMethod: String,
        ) : Event
        data class SubmitVisitEvent(val fundId: String,
                                    val amount:String) : Event

        data class OnBuyFundPaymentClickEvent(val fundId:String): Event
        data class OnBuyFundReceiptClickEvent(val fundId:String): Event

        data class SetPaymentMethodInfo(val info: PaymentMethodInfoUiModel) : Event

        /**
         * The show value is carried as given, so a single event type can both open and close the
         * sheet.
         */
        data class OnToggleBankAccountSheet(val show: Boolean) : Event
        data class OnSelectPaymentMethod(val item: PaymentMethodUiModel) : Event
    }

    data class State(
        val paymentMethodInfo: PaymentMethodInfoUiModel?,
        val showFundBankAccountModal: Boolean,

    ) {
        companion object {
            /**
             * Starting value: no payment info yet, with the bank-account modal hidden.
             */
            val EMPTY =
                State(paymentMethodInfo = null,showFundBankAccountModal = false)

        }

    }

    sealed interface Effect {

        }

}
