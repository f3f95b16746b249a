/*
 * Declares the contract for a one-way screen model: the screen sends Event values in, reads State
 * to render, and receives Effect values as one-off actions. State holds three loaded values, the
 * voucher code being typed, and the result of redeeming a voucher. EMPTY and PREVIEW are the two
 * ready-made starting states.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount

import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface LimitedAccountContract : UnidirectionalViewModel<LimitedAccountContract.Event, LimitedAccountContract.Effect, LimitedAccountContract.State> {
    data class State(
        val fund: DataState<FundDetailUiModel>,
        val inquiryAmount: DataState<InquiryAmountUiModel>,
        val voucherSetting: DataState<VoucherSettingUiModel>,
        val voucherCodeInput: TextInputEntry,
        val redeemedVoucher: DataStateEmpty<RedeemVoucherUiModel>,
    ) {
        companion object {
            /**
             * Each loaded value starts as Loading, while redeemedVoucher starts as Empty. This
             * leaves the redemption result with no value until a voucher is redeemed.
             */
            val EMPTY = State(
                fund = DataState.Loading,
                inquiryAmount = DataState.Loading,
                voucherSetting = DataState.Loading,
                voucherCodeInput = TextInputEntry.EMPTY,
                redeemedVoucher = DataStateEmpty.Empty,
            )
            
            /**
             * Every loaded value is a Success holding sample data, including the redemption
             * result, while the voucher input stays blank.
             */
            val PREVIEW = State(
                fund = DataState.Success(FundDetailUiModel.PREVIEW),
                inquiryAmount = DataState.Success(InquiryAmountUiModel.PREVIEW),
                voucherSetting = DataState.Success(VoucherSettingUiModel.PREVIEW),
                voucherCodeInput = TextInputEntry.EMPTY,
                redeemedVoucher = DataStateEmpty.Success(RedeemVoucherUiModel.PREVIEW)
            )
        }
    }

    sealed interface Event {
        data class FetchInitialData(val fundId: String) : Event
        data object FetchVoucherSetting : Event
        data object OnSeeModalViewFundClickEvent : Event
        data object OnFastInvestClickEvent : Event
        data class RedeemVoucher(val voucher: String) : Event
        data object OnSubmitVisitEvent : Event
        data class UpdateVoucherCodeValue(val code: String) : Event
    }

    sealed interface Effect {
        data object OnNavigateToLogin : Effect
        /**
         * The message is nullable, so anything that shows it must handle a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
    }
}
