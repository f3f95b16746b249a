/*
 * Defines the contract between the sell-fund screen and its unidirectional view model. Events flow
 * from the UI into the view model, one-off effects flow back out, and State is the single snapshot
 * the screen renders. The view model starts from State.EMPTY and replaces it with copies as events
 * arrive.
 */
package com.welnovik.mobile_ui.fund.sellFund.viewModel

import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface SellFundContract :
    UnidirectionalViewModel<SellFundContract.Event, SellFundContract.Effect, SellFundContract.State> {
    sealed interface Event {
        /**
         * The view model answers this by loading the fund detail setting into fundDetailSetting.
         */
        data class FetchSellDateRange(val fundId: String) : Event
        data class UpdateFund(val fund: FundDetailUiModel?) : Event
        data class FetchUserFund(val fundId: String) : Event
        data class UpdateRuleCheckbox(val value: Boolean) : Event
        /**
         * Carries raw text; the view model keeps only the digits and ignores a result longer than
         * 13 digits.
         */
        data class UpdateSellUnit(val value: String) : Event
        /**
         * Only records an analytics event; product is sent as its attribute.
         */
        data class OnSellButtonClickEvent(val product: String?) : Event
        data class SubmitVisitEvent(val product: String?) : Event
    }

    sealed interface Effect {
        /**
         * The message can be null when the failing exception has no message.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }

    /**
     * userFund and fundDetailSetting move through Loading, then Success or Error. sellUnitInput
     * holds both the typed value and its validation errors.
     */
    data class State(
        val fund: FundDetailUiModel?,
        val userFund: DataState<UserInfoInFundUiModel>,
        val fundDetailSetting: DataState<FundDetailSettingUiModel>,
        val sellUnitInput: TextInputEntry,
        val checkbox: Boolean,
        val showOtpSheet: Boolean,
        val otpCode: String
    ) {
        companion object {
            /**
             * Both remote loads start as Loading, and no fund is known until an UpdateFund event
             * arrives.
             */
            val EMPTY = State(
                fund = null,
                userFund = DataState.Loading,
                fundDetailSetting = DataState.Loading,
                sellUnitInput = TextInputEntry.EMPTY,
                checkbox = false,
                showOtpSheet = false,
                otpCode = ""
            )
        }
    }
}
