/*
 * Defines the FAQ detail screen's contract with its view model: two events that ask for categories
 * or for one category's questions, an Effect type with no cases declared here, and a state that
 * holds each list in its own DataState.
 */
package com.welnovik.mobile_ui.onBoarding.faq.detail.viewModel

import com.welnovik.domain.repository.general.model.FaqCategoryQuestionUiModel
import com.welnovik.domain.repository.general.model.FaqCategoryUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface FaqDetailContract:
    UnidirectionalViewModel<FaqDetailContract.Event, FaqDetailContract.Effect, FaqDetailContract.State>
{
    sealed interface Event {
        data object FetchFaqCategories : Event
        /**
         * The categoryId is passed unchanged to the repository query for that category's
         * questions.
         */
        data class FetchFaqQuestions(
            val categoryId: String
        ) : Event
    }

    sealed interface Effect

    data class State(
        val faqCategories: DataState<List<FaqCategoryUiModel>>,
        val faqQuestions: DataState<List<FaqCategoryQuestionUiModel>>
    ){
        companion object{
            /**
             * Both fields begin as Loading, so questions keep showing Loading until a
             * FetchFaqQuestions event finishes.
             */
            val EMPTY = State(
                faqCategories = DataState.Loading,
                faqQuestions = DataState.Loading
            )
        }
    }
}
