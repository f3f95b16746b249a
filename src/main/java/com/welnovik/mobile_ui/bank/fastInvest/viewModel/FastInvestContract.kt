/*
 * Defines the contract between the fast-invest screen and its view model. Events flow in from the
 * UI. Effects are one-time outputs such as navigation, messages or opening a payment URL. State is
 * the single snapshot the screen renders, combining fund details, the inquiry amount and the
 * payment request result.
 */
package com.welnovik.mobile_ui.bank.fastInvest.viewModel

import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface FastInvestContract :
    UnidirectionalViewModel<
        FastInvestContract.Event,
        FastInvestContract.Effect,
        FastInvestContract.State,
        > {
    sealed interface Event {
        data class FetchInitialData(
            val fundId: String,
        ) : Event

        /**
         * The view model forwards fundId and amount unchanged to the direct payment request.
         */
        data class OnSendPaymentRequest(
            val fundId: String,
            val amount: Long,
        ) : Event

        data object FastInvestPaymentClickEvent : Event

        data object SubmitVisitEvent : Event
    }

    sealed interface Effect {
        data object OnNavigateToLogin : Effect

        data class OnDisplayMessage(
            val message: String?,
        ) : Effect

        data class OnBankPaymentInBrowser(
            val paymentUrl: String,
        ) : Effect
    }

    data class State(
        val fund: DataState<FundDetailUiModel>,
        val paymentRequest: DataStateEmpty<PaymentMethodInfoUiModel>,
        val inquiryAmount: DataState<InquiryAmountUiModel>,
    ) {
        companion object {
            /**
             * Initial state before any event: fund and amount are Loading because FetchInitialData
             * starts both at once, while payment is Empty since no request has been sent.
             */
            val EMPTY =
                State(
                    fund = DataState.Loading,
                    paymentRequest = DataStateEmpty.Empty,
                    inquiryAmount = DataState.Loading,
                )
        }
    }
}
