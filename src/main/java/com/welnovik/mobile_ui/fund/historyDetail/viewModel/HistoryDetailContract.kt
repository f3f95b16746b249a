/*
 * Defines the contract for an order history detail screen's view model. Event values describe the
 * user actions and requests that are sent in, State holds one snapshot of the whole screen, and
 * Effect values carry one-off outcomes such as navigation or a message. The three types are tied
 * together as the type arguments of UnidirectionalViewModel.
 */
package com.welnovik.mobile_ui.fund.historyDetail.viewModel

import com.welnovik.domain.repository.fund.model.CancelOrderSubmitUiModel
import com.welnovik.domain.repository.fund.model.CancelOrderVerifyUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface HistoryDetailContract : UnidirectionalViewModel<HistoryDetailContract.Event, HistoryDetailContract.Effect, HistoryDetailContract.State> {
    sealed interface Event {
        data class FetchInitialData(
            val fundId: String
        ) : Event

        data object OnCallSupportClickEvent : Event

        data class OnCancelOrderRequest(
            val orderId: String
        ) : Event

        /**
         * Unlike OnCancelOrderRequest, this carries an OTP string along with the order id.
         */
        data class OnVerifyCancelOrderRequest(
            val orderId: String,
            val otp: String
        ) : Event

        data class UpdateOtpCode(
            val value: String,
            val isFinal: Boolean
        ) : Event

        data object HideOtpModal : Event
    }

    /**
     * The two fetched values use DataState, while both cancellation results use DataStateEmpty,
     * whose Empty value is where they start in EMPTY.
     */
    data class State(
        val order: DataState<OrderDetailUiModel>,
        val fundDetailSetting: DataState<FundDetailSettingUiModel>,
        val cancelOrderSubmit: DataStateEmpty<CancelOrderSubmitUiModel>,
        val cancelOrderVerify: DataStateEmpty<CancelOrderVerifyUiModel>,
        val showOtpModal: Boolean,
        val otpCode: String
    ) {
        companion object {
            val EMPTY = State(
                order = DataState.Loading,
                fundDetailSetting = DataState.Loading,
                cancelOrderSubmit = DataStateEmpty.Empty,
                cancelOrderVerify = DataStateEmpty.Empty,
                showOtpModal = false,
                otpCode = ""
            )
        }
    }

    sealed interface Effect {
        data object OnNavigateToLogin : Effect

        /**
         * The message is nullable, so whatever receives this effect must handle a missing text.
         */
        data class OnDisplayMessage(
            val message: String?
        ) : Effect
    }
}
