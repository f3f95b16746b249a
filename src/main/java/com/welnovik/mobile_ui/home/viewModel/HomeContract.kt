package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.domain.repository.fund.model.PendingOrderCountUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Contract for the Home screen.
 *
 * Defines the [State], [Event], and [Effect] that drive the UI layer,
 * following the unidirectional data flow pattern.
 */
interface HomeContract : UnidirectionalViewModel<HomeContract.Event, HomeContract.Effect, HomeContract.State> {

    /**
     * UI state for the Home screen.
     *
     * @param structure Item list that makes up the home screen.
     * @param pendingOrderCount Count of pending orders.
     * @param video Video shown on the home screen.
     * @param showSoftUpdateCard Whether to display the soft update card.
     * @param isRefreshing Whether a refresh is in progress.
     */
    data class State(
        val structure: DataState<ImmutableList<HomeItemDtoInfoUiModel>>,
        val pendingOrderCount: DataState<PendingOrderCountUiModel>,
        val video: DataState<VideoUiModel>,
        val showSoftUpdateCard: Boolean,
        val isRefreshing: Boolean,
    ) {
        companion object {
            /**
             * Starting state: all three sections begin as Loading, so the screen shows
             * placeholders until data arrives, and the soft update card starts visible with no
             * refresh in progress.
             */
            val EMPTY = State(
                structure = DataState.Loading,
                pendingOrderCount = DataState.Loading,
                video = DataState.Loading,
                showSoftUpdateCard = true,
                isRefreshing = false,
            )
        }
    }

    /** User-initiated actions that trigger state changes or navigation. */
    sealed interface Event {
        data object OnNavigateToAssetClickEvent : Event
        /** Submits a click on the banner with the given name. */
        data class SubmitClickBannerEvent(val name: String) : Event
        /**
         * Carries the requested card visibility as a value; State.EMPTY starts with it set to
         * true.
         */
        data class OnToggleSoftUpdateCard(val show: Boolean) : Event
        data object OnHomeUpdateClickEvent : Event
        /** Initial data load, with a flag telling whether it is a refresh. */
        data class OnFetchInitialData(val isRefreshing: Boolean) : Event
        /**
         * Unlike OnFetchInitialData, this event carries no refresh flag.
         */
        data object OnFetchHome : Event
        /** User tapped a fund card in the fund slider. */
        data class OnFundSliderClickEvent(val fundId: String) : Event
        /** User tapped a plan card in the PMA slider. */
        data class OnPmaSliderClickEvent(val planId: String) : Event
        /** Set home as the default route. */
        data object SetHomeAsDefaultRoute : Event
        data object OnPendingOrderClickEvent : Event
        /** User tapped the history icon. */
        data object OnHistoryIconClickEvent : Event
        data object OnActivationClickEvent : Event
        /** User tapped the order tracking entry on the home screen. */
        data object OnHomeTrackingOrderClickEvent : Event
        data object OnPlayVideoClickEvent : Event
        data object SubmitVisitEvent : Event
    }

    /** One-shot side effects emitted to the UI. */
    sealed interface Effect {
        /**
         * The message is nullable, so whoever collects this effect must handle a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        /**
         * Emitted as a one-shot effect rather than held in State.
         */
        data object OnNavigateToLogin : Effect
    }
}
