/*
 * Declares what the recommendation home view model accepts and exposes: Event values come in from
 * the screen, State is what gets rendered, and Effect values signal one-off actions such as going
 * to login or showing a message.
 */
package com.welnovik.mobile_ui.recommendation.home.viewmodel

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.general.model.RecommendedHomeUiItem
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

import kotlinx.collections.immutable.ImmutableList

interface RecommendationHomeContract :
	UnidirectionalViewModel<RecommendationHomeContract.Event, RecommendationHomeContract.Effect,
		RecommendationHomeContract.State> {

	sealed interface Event {
		data object FetchRecommendationSettings : Event
		data object GetLastRecommendation : Event
		data class SendUserInteractionEvent(
			val event: AppEvent,
		) : Event
	}

	/**
	 * Each part has its own DataState, so the three parts can be at different stages at the same
	 * time.
	 */
	data class State(
		val recommendationSettings: DataState<ImmutableList<RecommendedHomeUiItem>>,
		val lastRecommendation: DataState<RecommendationUiModel>,
		val video: DataState<VideoUiModel>,
	) {
		companion object {
			/**
			 * Starting value with all three parts Loading, before any event has fetched them.
			 */
			val EMPTY =
				State(
					recommendationSettings = DataState.Loading,
					lastRecommendation = DataState.Loading,
					video = DataState.Loading
				)
		}
	}

	sealed interface Effect {
		data object OnNavigateToLogin : Effect
		data class OnDisplayMessage(val message: String?) : Effect
	}
}
