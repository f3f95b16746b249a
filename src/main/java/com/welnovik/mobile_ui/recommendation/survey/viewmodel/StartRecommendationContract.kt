/*
 * Declares the contract for a recommendation survey screen: the Events a view model accepts, the
 * Effects it emits, and the State it exposes. All three are bound as type arguments of
 * UnidirectionalViewModel. State keeps each remote result in its own DataState, so each section
 * has its own load status. Survey answers are held separately in an immutable list.
 */
package com.welnovik.mobile_ui.recommendation.survey.viewmodel

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import com.welnovik.domain.repository.recommendation.model.StartRecommendationSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

interface StartRecommendationContract : UnidirectionalViewModel<StartRecommendationContract.Event, StartRecommendationContract.Effect, StartRecommendationContract.State> {
    sealed interface Effect {
        data object OnNavigateToSurveyResult : Effect
        data object OnNavigateToLogin : Effect
        /**
         * The message is nullable, so whatever shows it must handle a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data class OnNavigateToSurveyPage(val key: String) : Effect
    }

    sealed interface Event {
        data class SendUserInteractionEvent(val event: AppEvent) : Event
        data object StartRecommendation : Event
        data object SubmitSurvey : Event
        data object SubmitRecommendation : Event
        data object ResetRiskAnswers : Event
        /**
         * Carries a single answer rather than the whole list.
         */
        data class UpdateAnswers(val value: UserResponseUiModel) : Event
        data class StartSurvey(val stage: String) : Event
    }

    data class State(
        val recommendationStage: DataState<RecommendationStageUiModel>,
        val surveyQuestions: DataState<StartRecommendationSurveyResponseUiModel?>,
        val surveyAnswers: ImmutableList<UserResponseUiModel>,
        val submitSurveyResponse: DataState<SubmitSurveyResponseUiModel?>,
        val buttonEnabled: Boolean,
    ) {
        companion object {
            /**
             * Starting state: every remote section begins as DataState.Loading, the answer list is
             * empty and the button is disabled.
             */
            val EMPTY = State(
                recommendationStage = DataState.Loading,
                surveyQuestions = DataState.Loading,
                surveyAnswers = persistentListOf(),
                submitSurveyResponse = DataState.Loading,
                buttonEnabled = false
            )
        }
    }
}
