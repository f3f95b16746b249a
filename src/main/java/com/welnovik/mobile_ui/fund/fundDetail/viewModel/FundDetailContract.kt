/*
 * Defines the contract for a fund detail screen that follows the unidirectional pattern. Events
 * carry user actions and load requests in, State holds one immutable snapshot of everything the
 * screen renders, and Effect carries one-off outputs such as a message or a login navigation. Each
 * remote item sits in a DataState wrapper, while sheet and dialog visibility are plain booleans.
 * Each change to a flag or a loaded item means producing a new State copy, because every field is
 * a val.
 */
package com.welnovik.mobile_ui.fund.fundDetail.viewModel

import com.welnovik.domain.repository.activation.model.CounsellingUiModel
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.ProfitSharingInfoUiModel
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.mobile_ui.common.asset.fund.IntervalInfo
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The interface passes its three nested types to UnidirectionalViewModel in the order Event,
 * Effect, State, so any implementation works with exactly these types.
 */
interface FundDetailContract : UnidirectionalViewModel<FundDetailContract.Event, FundDetailContract.Effect, FundDetailContract.State> {

    /**
     * Five remote items use DataState, while the counselling request uses DataStateEmpty, whose
     * starting value is Empty rather than Loading.
     */
    data class State(
        val fund: DataState<FundDetailUiModel>,
        val fundDetailSetting: DataState<FundDetailSettingUiModel>,
        val bankAccounts: DataState<List<FundBankAccountItemUiModel>>,
        val video: DataState<VideoUiModel>,
        val profitSharing: DataState<ProfitSharingInfoUiModel>,
        val intervals: ImmutableList<IntervalInfo>,
        val counsellingRequest: DataStateEmpty<CounsellingUiModel>,
        val showFundAssetSheet: Boolean,
        val showBankAccountSheet: Boolean,
        val showReinvestDialog: Boolean,
        val showUserActivationDialog: Boolean,
        val showFundActivationDialog: Boolean,
        val showCounsellingDialog: Boolean,
        val isUserActive: Boolean,
        val showSellWithBankDialog: Boolean,
    ) {
        companion object {
            /**
             * Starting snapshot: fund, fundDetailSetting, video and profitSharing begin as
             * Loading, but bankAccounts begins as DataState.empty(), so the bank list is not shown
             * as loading. Every show flag starts false, yet isUserActive starts true.
             */
            val EMPTY = State(
                fund = DataState.Loading,
                fundDetailSetting = DataState.Loading,
                bankAccounts = DataState.empty(),
                video = DataState.Loading,
                profitSharing = DataState.Loading,
                intervals = persistentListOf(),
                counsellingRequest = DataStateEmpty.Empty,
                showFundAssetSheet = false,
                showBankAccountSheet = false,
                showReinvestDialog = false,
                showUserActivationDialog = false,
                showFundActivationDialog = false,
                showCounsellingDialog = false,
                isUserActive = true,
                showSellWithBankDialog = false,
            )

            /**
             * Preview snapshot with every show flag set to true, so all sheets and dialogs render
             * at once. fundDetailSetting stays Loading, and bankAccounts holds a single EMPTY
             * item.
             */
            val PREVIEW = State(
                fund = DataState.Success(FundDetailUiModel.PREVIEW),
                fundDetailSetting = DataState.Loading,
                bankAccounts = DataState.Success(listOf(FundBankAccountItemUiModel.EMPTY)),
                video = DataState.Success(VideoUiModel.PREVIEW),
                profitSharing = DataState.Success(ProfitSharingInfoUiModel.PREVIEW),
                intervals = persistentListOf(),
                counsellingRequest = DataStateEmpty.Empty,
                showFundAssetSheet = true,
                showBankAccountSheet = true,
                showReinvestDialog = true,
                showUserActivationDialog = true,
                showFundActivationDialog = true,
                showCounsellingDialog = true,
                isUserActive = true,
                showSellWithBankDialog = true,
            )
        }

    }

    /**
     * Most events carry the fundId they act on, while the OnToggle events carry only the desired
     * visibility.
     */
    sealed interface Event {

        data class FetchInitialData(val fundId: String) : Event

        data class FetchProfitSharingInfo(val fundId: String) : Event

        data class SubmitBuyClickEvent(val fundId: String) : Event

        data class SubmitSellClickEvent(val fundId: String) : Event

        data class SubmitVisitEvent(val fundId: String) : Event


        data class OnCounsellingRequestClickEvent(val fundId: String) : Event

        data class OnOpenFundAssetSheetClickEvent(val fundId: String) : Event

        data class OnNavigateToChangeBrokerClickEvent(val fundId: String) : Event

        data class OnFundOnboardingSubmitClickEvent(val fundId: String) : Event

        data class OnFundOrderHistoryEvent(val fundId: String) : Event

        data class OnClickFundVideoEvent(val fundId: String) : Event

        data class OnToggleFundAssetSheet(val show: Boolean) : Event

        data class OnToggleBankAccountSheet(val show: Boolean) : Event

        /**
         * Has no payload, so it is a singleton data object rather than a data class.
         */
        data object RefreshUserActivationState : Event

        data class OnToggleReinvestDialog(val show: Boolean) : Event

        data class OnReinvestSettingClickEvent(val fundId: String) : Event

        /**
         * reinvestPercentage is kept as the raw String, so any parsing or range check belongs to
         * whoever handles this event.
         */
        data class OnSubmitReinvestSettingClickEvent(
            val fundId: String,
            val reinvestPercentage: String,
        ) : Event

        data class OnToggleUserActivationDialog(val show: Boolean) : Event

        data class OnToggleFundActivationDialog(val show: Boolean) : Event

        data class OnToggleCounsellingDialog(val show: Boolean) : Event

        data class OnFundAccountActivationClickEvent(val fundId: String) : Event

        data class OnRequestConsultant(val fundId: String) : Event

        data class OnToggleSellWithBankDialog(val show: Boolean) : Event
    }

    /**
     * One-shot outputs that are not stored in State, so they are not replayed when the state is
     * read again.
     */
    sealed interface Effect {
        /**
         * The message is nullable, so a handler must cope with a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}
