/*
 * Declares the inputs, one-shot outputs and single state of a screen that lists the user's bank
 * accounts and handles a fund sell request with an OTP code, all bound together through
 * UnidirectionalViewModel.
 */
package com.welnovik.mobile_ui.fund.destinationAccount.viewModel

import com.welnovik.domain.repository.fund.model.SellRequestUiModel
import com.welnovik.domain.repository.profile.model.AccountUiModel
import com.welnovik.domain.repository.profile.model.UserBankAccountUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

/**
 * The three nested types are the type arguments, so an implementation takes only these events and
 * exposes only these effects and this state.
 */
interface DestinationAccountContract :
    UnidirectionalViewModel<DestinationAccountContract.Event, DestinationAccountContract.Effect, DestinationAccountContract.State> {
    sealed interface Event {
        data object FetchInitialData : Event
        data class UpdateSelectedItem(val item: AccountUiModel) : Event
        /**
         * Shares its name with Effect.ToggleOtpSheet, so code that sees both must qualify which
         * one it means.
         */
        data class ToggleOtpSheet(val show: Boolean) : Event
        data class SubmitVisitEvent(val fundId: String, val amount: String, val unit: String) : Event

        data class OnOtpValueChanged(val code: String) : Event

        data class OnSubmitSellButtonEvent(val fundId: String, val amount: String, val unit: String) : Event
        data class OnConfirmOtpButtonEvent(val fundId: String) : Event
        /**
         * Unlike the other sell events, unit here is an Int rather than a String.
         */
        data class OnRegisterSellRequestClick(val fundId: String, val unit: Int) : Event


        data object ResetOtpCode : Event

        data object OnOtpSheetButtonClick : Event

    }

    sealed interface Effect {
        data class ToggleOtpSheet(val show: Boolean) : Effect
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect

        data object SuccessInRegisteringSellRequest : Effect
        data class FailureInRegisteringSellRequest(val message: String) : Effect



    }

    data class State(
        val accounts: DataState<UserBankAccountUiModel>,
        val showOtpSheet: Boolean,
        val otpCode: String,
        val sellRequest: DataStateEmpty<SellRequestUiModel>,
        val verifySellRequestStatus: DataStateEmpty<Any>,
        val hasOtpCheck: Boolean
    ) {
        companion object {
            /**
             * Initial state: accounts loading, sheet hidden, blank code, both request results
             * Empty, and hasOtpCheck already true.
             */
            val EMPTY = State(
                accounts = DataState.Loading,
                showOtpSheet = false,
                otpCode = "",
                sellRequest = DataStateEmpty.Empty,
                verifySellRequestStatus = DataStateEmpty.Empty,
                hasOtpCheck = true,
            )
        }
    }
}
