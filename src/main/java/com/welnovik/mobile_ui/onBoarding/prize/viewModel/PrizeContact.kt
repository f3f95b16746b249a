/*
 * Defines the contract between the prize view model and its screen: one State holding the prize
 * load status, the events the screen may send, and an Effect type for one-off signals.
 */
package com.welnovik.mobile_ui.onBoarding.prize.viewModel

import com.welnovik.domain.repository.general.model.PrizeUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface PrizeContact : UnidirectionalViewModel<PrizeContact.Event, PrizeContact.Effect, PrizeContact.State> {

    data class State(
        val prize: DataState<PrizeUiModel>
    ) {
        companion object {
            /**
             * Starts in Loading, so the screen shows its loading state until the first fetch
             * finishes.
             */
            val EMPTY = State(
                prize = DataState.Loading
            )

            val PREVIEW = State(
                prize = DataState.Success(PrizeUiModel.PREVIEW)
            )
        }
    }

    sealed interface Event{
        data object FetchPrize: Event
        data object SubmitVisitEvent: Event
        data object OnPrizeBannerClickEvent: Event
        data object OnPrizeReferralClickEvent: Event
        data object OnPrizeMissionClickEvent: Event
    }

    sealed interface Effect

}
