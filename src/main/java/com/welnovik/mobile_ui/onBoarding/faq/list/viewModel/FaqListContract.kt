/*
 * Defines the contract for the FAQ list view model: one state holding the categories' load status,
 * the events the screen can send, and an Effect type that declares no subtypes.
 */
package com.welnovik.mobile_ui.onBoarding.faq.list.viewModel

import com.welnovik.domain.repository.general.model.FaqCategoryUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface FaqListContract :
    UnidirectionalViewModel<FaqListContract.Event, FaqListContract.Effect, FaqListContract.State> {

    data class State(
        val faqCategories: DataState<List<FaqCategoryUiModel>>,
    ) {
        companion object {
            /**
             * Starts as DataState.Loading rather than an empty list, so the first render shows
             * loading.
             */
            val EMPTY = State(
                faqCategories = DataState.Loading,
            )
        }
    }

    /**
     * Each event is a data object carrying no payload.
     */
    sealed interface Event {
        data object FetchFaqCategories : Event
        data object OnFaqSupportClickEvent : Event
        data object SubmitVisitEvent : Event

    }

    sealed interface Effect {}
}
