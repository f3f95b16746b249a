/*
 * Defines the inputs, one-off outputs and render state of a unidirectional view model for a
 * recommended fund offer screen. The screen sends Event values in, receives Effect values such as
 * login navigation or a message to show, and renders State.
 */
package com.welnovik.mobile_ui.recommendation.fund.viewmodel

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.general.model.RecommendationOfferSettingsUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationOrderOfferUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface RecommendationFundOfferContract : UnidirectionalViewModel<RecommendationFundOfferContract.Event, RecommendationFundOfferContract.Effect, RecommendationFundOfferContract.State> {
    sealed interface Event{
        data class GetFundOrderById(val orderId : String) : Event
        data class GetRecommendedFunds(val id: String) : Event
        data class SelectOffer(val offerId: String?) : Event
        data class SendUserInteractionEvent(val event: AppEvent) : Event
    }

    sealed interface Effect{
        data object OnNavigateToLogin : Effect
        data class OnDisplayMessage(val message: String?) : Effect
    }


    /**
     * Each of the three loaded parts has its own DataState, so fund, offer settings and video can
     * load or fail separately, while selectedOffer is a nullable id.
     */
    data class State(
        val recommendedFund: DataState<RecommendationOrderOfferUiModel>,
        val offerSettings: DataState<RecommendationOfferSettingsUiModel>,
        val video: DataState<VideoUiModel>,
        val selectedOffer: String?,
    ) {
        companion object {
            /**
             * Initial value before any result arrives: all three parts are Loading and no offer is
             * selected.
             */
            val EMPTY = State(DataState.Loading, DataState.Loading, DataState.Loading, null)
        }
    }
}
