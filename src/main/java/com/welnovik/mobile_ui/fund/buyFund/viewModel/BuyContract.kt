/*
 * Declares the event, state and effect types that a buy-fund view model implementing this
 * interface works with through UnidirectionalViewModel. Events carry user input and requests such
 * as amount edits, checkbox changes, OTP entry, payment-request and agreement actions, most of
 * them keyed by a fund id. State holds the screen's data, with loaded parts wrapped in DataState
 * or DataStateEmpty. Effect lists outcomes such as navigation, messages and OTP sheet toggles, and
 * EMPTY is the starting State.
 */
package com.welnovik.mobile_ui.fund.buyFund.viewModel

import com.welnovik.domain.repository.fund.model.FundAgreementUiModel
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentRequestUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface BuyContract :
    UnidirectionalViewModel<BuyContract.Event, BuyContract.Effect, BuyContract.State> {

    sealed interface Event {
        data class UpdateInvestmentAmount(val value: String) : Event
        data class UpdateRuleCheckbox(val value: Boolean) : Event
        data class OnBuyFundSubmitClickEvent(val fundId: String) : Event
        data class OnBuyFundConfirmOtpClickEvent(val fundId: String) : Event
        /**
         * Shares its name with Effect.OnToggleOtpSheet but is a separate type, so code must
         * qualify which one it means.
         */
        data class OnToggleOtpSheet(val show: Boolean) : Event
        data class UpdateOtpCode(val code: String) : Event
        data class FetchFundInfo(val id: String) : Event
        data class OnPaymentRequestClick(val fundId: String) : Event
        data class SubmitVisitEvent(val fundId: String) : Event
        /**
         * Unlike OnPaymentRequestClick, this carries no fund id.
         */
        data object OnVerifyPaymentRequestClick : Event
        data class OnBuyFundTermsClickEvent(val fundId: String) : Event
        data class OnToggleAgreementModal(val show: Boolean) : Event
        data class FetchFundAgreement(val fundId: String) : Event

        data object ResetOtpCode : Event
    }

    data class State(
        val fund: DataState<FundDetailUiModel>,
        val investmentInput: TextInputEntry,
        val checkbox: Boolean,
        val paymentRequest: DataStateEmpty<PaymentRequestUiModel>,
        val showOtpSheet: Boolean,
        val otpCode: String,
        val paymentMethods: DataStateEmpty<PaymentMethodInfoUiModel>,
        val bankAccounts: DataState<List<FundBankAccountItemUiModel>>,
        val hasOtpCheck: Boolean,
        val fundAgreement: DataStateEmpty<FundAgreementUiModel>,
        val showAgreementModal: Boolean,
    ) {
        companion object {
            /**
             * The fund starts as DataState.Loading, while bankAccounts starts from
             * DataState.empty(). hasOtpCheck starts true, and both sheets start hidden.
             */
            val EMPTY = State(
                fund = DataState.Loading,
                investmentInput = TextInputEntry.EMPTY,
                checkbox = false,
                paymentRequest = DataStateEmpty.Empty,
                showOtpSheet = false,
                otpCode = "",
                paymentMethods = DataStateEmpty.Empty,
                bankAccounts = DataState.empty(),
                hasOtpCheck = true,
                fundAgreement = DataStateEmpty.Empty,
                showAgreementModal = false,
            )
        }
    }

    sealed interface Effect {
        data object OnNavigateToLogin : Effect
        /**
         * The message is nullable, so handlers must cope with a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data class OnToggleOtpSheet(val show: Boolean) : Effect
        /**
         * Bank accounts arrive as a plain list here rather than a DataState, and the payment
         * method info may be null.
         */
        data class NavigateToPaymentMethodScreen(
            val fundName: String,
            val paymentMethodInfo: PaymentMethodInfoUiModel?,
            val bankAccounts: List<FundBankAccountItemUiModel>
        ) : Effect
    }
}
