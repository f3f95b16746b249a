/*
 * Defines the fund list screen's unidirectional contract. The UI sends Event values in, and the
 * view model exposes a State and emits one-off Effect values such as a message or a login
 * redirect. State holds the layout settings, the user's asset, the fund list, the video and the
 * selected tab index.
 */
package com.welnovik.mobile_ui.fund.fundList.viewModel

import com.welnovik.domain.repository.asset.model.FundUiModel
import com.welnovik.domain.repository.general.model.FundListSettingRootUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.common.UiState
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList

interface FundListContract : UnidirectionalViewModel<FundListContract.Event, FundListContract.Effect, FundListContract.State> {
    data class State(
        val fundListSetting: ImmutableList<FundListSettingRootUiModel>,
        val userAsset: DataStateEmpty<FundUiModel>,
        val allFunds: DataState<ImmutableList<FundItemUiModel>>,
        val video: DataState<VideoUiModel>,
        val tabIndex: Int,
    ) : UiState {
        companion object {
            /**
             * EMPTY starts with preview settings and a ready preview video while the fund list is
             * still Loading. The injected default provider differs here, because it starts the
             * video as Loading.
             */
            val EMPTY = State(
                fundListSetting = FundListSettingRootUiModel.PREVIEW,
                userAsset = DataStateEmpty.Empty,
                allFunds = DataState.Loading,
                video = DataState.Success(VideoUiModel.PREVIEW),
                tabIndex = 0,
            )
        }
    }

    sealed interface Event {
        data object FetchInitialData : Event
        data object OnClickFundVideoEvent : Event
        /**
         * Carries the new visibility flag for the user's asset section.
         */
        data class SetShowUserAsset(val show: Boolean) : Event
        data object OnInvestFundsDetailsClickEvent : Event
        data object SubmitVisitEvent : Event
        /**
         * Sends both the tab position and an optional identifier, which may be null.
         */
        data class OnTabClicked(val index: Int, val tabId: String?) : Event
    }

    sealed interface Effect {
        /**
         * The message text is nullable, so whoever handles this effect must cope with no text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}
