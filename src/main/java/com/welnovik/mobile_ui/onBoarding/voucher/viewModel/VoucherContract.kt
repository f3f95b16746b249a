/*
 * Defines the voucher screen's contract with its view model, in one direction: the UI sends
 * Events, the view model emits one-shot Effects, and it exposes a single State. The events cover
 * loading settings, typing and redeeming a code, and taps on the button and banner. The effects
 * ask the UI to go to login or show a message. State.EMPTY is the starting value, before any
 * settings have loaded.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.viewModel

import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface VoucherContract :
    UnidirectionalViewModel<VoucherContract.Event, VoucherContract.Effect, VoucherContract.State> {
    sealed interface Event {
        data object FetchVoucherSetting : Event

        data object SubmitVisitVoucherEvent : Event

        data object OnClickButtonAfterVoucherSubmitted : Event

        data object OnClickVoucherButtonEvent : Event

        data object OnClickVoucherBannerEvent : Event

        /**
         * Sent as the user types; it carries the raw text of the field.
         */
        data class UpdateVoucherCodeValue(val code: String) : Event

        /**
         * The code to redeem is carried in the event itself rather than read from
         * voucherCodeInput.
         */
        data class RedeemVoucher(val voucher: String) : Event
    }

    sealed interface Effect {
        data object OnNavigateToLogin : Effect
        /**
         * The message may be null, so whoever shows it must handle a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
    }

    /**
     * Holds three separate parts: the settings load, the redeem result and the text field. Each
     * part changes on its own, usually through copy.
     */
    data class State(
        val voucherSetting: DataState<VoucherSettingUiModel>,
        val redeemedVoucher: DataStateEmpty<RedeemVoucherUiModel>,
        val voucherCodeInput: TextInputEntry,
    ) {
        companion object {
            /**
             * Settings start as Loading, which assumes FetchVoucherSetting is sent soon after.
             * Redeem starts Empty, because nothing has been submitted yet.
             */
            val EMPTY = State(
                voucherSetting = DataState.Loading,
                redeemedVoucher = DataStateEmpty.Empty,
                voucherCodeInput = TextInputEntry.EMPTY
            )
        }
    }
}
