/*
 * Runs a staged recommendation flow: it starts a recommendation session, loads the survey for a
 * chosen stage, collects and validates answers, submits them, and then submits the stage itself.
 * Everything the screen shows lives in one MutableStateFlow of State, and each step replaces
 * fields on it through copy. One-shot navigation and messages go out through an Effect channel.
 * The screen sends Events to event(), which hands them to private handlers; these launch use cases
 * in viewModelScope and write the results back as DataState Success or Error. API failures all
 * pass through onApiCallFailure, which turns them into Effects.
 */
package com.welnovik.mobile_ui.recommendation.survey.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import com.welnovik.domain.repository.recommendation.model.StartRecommendationSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.FundAmountValidationUseCase
import com.welnovik.domain.usecase.recommendation.GetRecommendationSurveyUseCase
import com.welnovik.domain.usecase.recommendation.StartRecommendationUseCase
import com.welnovik.domain.usecase.recommendation.SubmitRecommendationUseCase
import com.welnovik.domain.usecase.recommendation.SubmitSurveyUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationContract.Effect
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationContract.Event
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The six injected use cases are the only outside calls; every result comes back as a Kotlin
 * Result that is split with onSuccess and onFailure.
 */
@HiltViewModel
class StartRecommendationViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase,
    private val startRecommendation: StartRecommendationUseCase,
    private val getRecommendationSurvey: GetRecommendationSurveyUseCase,
    private val submitSurveyAnswers: SubmitSurveyUseCase,
    private val submitRecommendation: SubmitRecommendationUseCase,
    private val fundAmountValidation: FundAmountValidationUseCase
) : ViewModel(), StartRecommendationContract {

    /**
     * The single mutable source of truth; state below only mirrors it, so every handler reads and
     * writes _state directly.
     */
    private val _state = MutableStateFlow(State.EMPTY)

    /**
     * onStart runs when the shared upstream starts on the first subscriber. Sharing then stays
     * active for the ViewModel's lifetime, so the start request and the button-state collector run
     * once.
     */
    @Suppress("kotlin:S6550")
    override val state = _state
        .onStart {
            startRecommendationRequest()
            syncButtonEnableState()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            _state.value
        )
    /**
     * A default Channel has no buffer, so send suspends until the UI collects the effect, and
     * receiveAsFlow hands each effect to one collector only.
     */
    private val _effect = Channel<Effect>()
    override val effect = _effect.receiveAsFlow()


    override fun event(event: Event) {
        when (event) {
            // This starts another request on top of the one launched from onStart, and each call
            // sends its own navigation effect on success.
            Event.StartRecommendation -> startRecommendationRequest()
            is Event.StartSurvey -> startSurvey(surveyStage = event.stage)
            is Event.SubmitSurvey -> callSubmitSurvey()
            is Event.UpdateAnswers -> {
                updateAnswersValues(event.value)
            }

            is Event.SubmitRecommendation -> {
                // Only Success data is used. A null stage makes callSubmitRecommendation do
                // nothing, and a missing survey response leads to an empty userSurveyId.
                val recommendationStage =
                    (_state.value.recommendationStage as? DataState.Success<RecommendationStageUiModel>)?.data
                val submitSurveyResponse =
                    (_state.value.submitSurveyResponse as? DataState.Success<SubmitSurveyResponseUiModel>)?.data
                callSubmitRecommendation(recommendationStage, submitSurveyResponse)
            }

            // Only answers to the questions of the currently loaded survey are removed; answers to
            // other surveys stay.
            Event.ResetRiskAnswers -> {
                clearCurrentStageSurveyAnswers()
            }

            is Event.SendUserInteractionEvent -> {
                sendUserInteractionEvent(event.event)
            }

        }
    }

    private fun syncButtonEnableState() {
        // Keying on questions and answers alone means the buttonEnabled update below does not
        // retrigger this check. The debounce folds bursts of typing into one check 300 ms after
        // the last change.
        _state.distinctUntilChangedBy { it.surveyQuestions to it.surveyAnswers }
            .debounce(300L)
            .onEach { state ->
                val questions =
                    (state.surveyQuestions as? DataState.Success<StartRecommendationSurveyResponseUiModel>)
                        ?.data?.questions
                // all is true for an empty question list, and null questions (survey not loaded
                // yet) give false. Example: with 3 questions and only 2 valid answers the result
                // is false.
                val valid = questions?.all { question ->
                    val answer =
                        state.surveyAnswers.find { answer -> answer.question == question }
                    // Answers are matched to questions by equality, the same key
                    // updateSurveyAnswers uses for its upsert.
                    answer != null && !answer.hasErrorOrEmpty
                } ?: false
                _state.update { it.copy(buttonEnabled = valid) }
            }
            .launchIn(viewModelScope)
    }

    private fun startRecommendationRequest() {
        viewModelScope.launch {
            startRecommendation()
                .onSuccess { startRecommendationRequestSuccess(it) }
                .onFailure(::startRecommendationRequestFailure)
        }
    }

    /**
     * The response is stored before navigating, so the survey page opened by the effect can
     * already read the new stages. No navigation happens when the server gives no currentStage.
     */
    private suspend fun startRecommendationRequestSuccess(response: RecommendationStageUiModel) {
        updateRecommendationStages(DataState.Success(response))
        response.currentStage?.let { stage ->
            _effect.send(Effect.OnNavigateToSurveyPage(stage))
        }
    }

    /**
     * onApiCallFailure suspends on the channel send, so it runs in its own coroutine while the
     * error state is set at once.
     */
    private fun startRecommendationRequestFailure(throwable: Throwable) {
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
        updateRecommendationStages(DataState.Error(throwable.message ?: ""))
    }

    private fun startSurvey(surveyStage: String) {
        val data = (_state.value.recommendationStage as? DataState.Success<RecommendationStageUiModel>)?.data

        // The survey id is found through three lookups: the stage whose key matches, its pageInfo
        // whose componentName is "survey_id", then the info labelled "survey_id". A miss at any
        // level gives null.
        val surveyId =
            data?.stages?.find { it.key == surveyStage }
                ?.pageInfo
                ?.find { pageInfo -> pageInfo.componentName == "survey_id" }
                ?.infos?.find { info -> info.label == "survey_id" }?.value

        val managerId = data?.recommendationManagerId

        // All three values are required; if any one is missing, the screen gets an error state and
        // no network call is made.
        if (data != null && surveyId != null && managerId != null) {
            // currentStage is changed locally to the chosen stage before the fetch.
            // callSubmitSurveySuccess later compares this value with "RISK_ASSESSMENT".
            _state.update {
                it.copy(
                    recommendationStage = DataState.Success(data.copy(currentStage = surveyStage)),
                    surveyQuestions = DataState.Loading
                )
            }
            viewModelScope.launch {
                getRecommendationSurvey(surveyId, managerId)
                    .onSuccess(::startSurveySuccess)
                    .onFailure(::startSurveyFailure)
            }
        } else {
            startSurveyQuestionsError("surveyId not found")
        }
    }

    private fun startSurveySuccess(value: StartRecommendationSurveyResponseUiModel) {
        _state.update {
            it.copy(
                surveyQuestions = DataState.Success(value)
            )
        }
    }

    private fun startSurveyQuestionsError(message: String?) {
        _state.update {
            it.copy(
                surveyQuestions = DataState.Error(message ?: "")
            )
        }
    }

    private fun startSurveyFailure(throwable: Throwable) {
        startSurveyQuestionsError(throwable.message)
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun callSubmitSurvey() {
        // Disabled before the request to block repeat taps. Within this flow it comes back on in
        // the RISK_ASSESSMENT branch, when a submit request fails, or when questions or answers
        // change and the debounced check runs again.
        _state.update { it.copy(buttonEnabled = false) }
        val currentSurvey =
            (_state.value.surveyQuestions as? DataState.Success<StartRecommendationSurveyResponseUiModel>)?.data

        currentSurvey?.let { data ->
            viewModelScope.launch {
                // Only answers to this survey's questions are sent, because surveyAnswers can
                // still hold answers from earlier surveys. Null ids are sent as empty strings.
                submitSurveyAnswers(
                    userSurveyId = data.userSurveyId ?: "",
                    recommendationManagerId = data.recommendationManagerId ?: "",
                    responses = _state.value.surveyAnswers.filter { answer ->
                        currentSurvey.questions.any { question -> answer.question == question }
                    }
                )
                    .onSuccess { callSubmitSurveySuccess(it) }
                    .onFailure(::callSubmitSurveyFailure)
            }
        }
    }

    private fun updateSubmitSurveyResponse(submitResponse: DataState<SubmitSurveyResponseUiModel>) {
        _state.update { it.copy(submitSurveyResponse = submitResponse) }
    }

    private suspend fun callSubmitSurveySuccess(submitResponse: SubmitSurveyResponseUiModel) {
        updateSubmitSurveyResponse(DataState.Success(submitResponse))
        val recommendationStage =
            (_state.value.recommendationStage as? DataState.Success<RecommendationStageUiModel>)?.data
        // The risk-assessment stage ends on the result screen. Every other stage goes straight on
        // to submit the recommendation stage, using the userSurveyId from this response.
        if (recommendationStage?.currentStage == "RISK_ASSESSMENT") {
            _effect.send(Effect.OnNavigateToSurveyResult)
            _state.update { it.copy(buttonEnabled = true) }
        } else {
            callSubmitRecommendation(
                recommendationStage,
                submitResponse = submitResponse
            )
        }
    }

    private fun callSubmitSurveyFailure(throwable: Throwable) {
        updateSubmitSurveyResponse(DataState.Error(throwable.message ?: ""))
        _state.update { it.copy(buttonEnabled = true) }
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    /**
     * This matches startRecommendationRequestSuccess: the stage is stored first, and the app then
     * navigates to the next stage the server returns.
     */
    private suspend fun callSubmitRecommendationSuccess(response: RecommendationStageUiModel) {
        updateRecommendationStages(DataState.Success(response))
        response.currentStage?.let { stage ->
            _effect.send(Effect.OnNavigateToSurveyPage(stage))
        }
    }

    /**
     * The button is turned back on so that the user can retry the submit.
     */
    private fun callSubmitRecommendationFailure(throwable: Throwable) {
        updateRecommendationStages(DataState.Error(throwable.message ?: ""))
        _state.update { it.copy(buttonEnabled = true) }
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    private fun callSubmitRecommendation(
        currentStage: RecommendationStageUiModel?,
        submitResponse: SubmitSurveyResponseUiModel?
    ) {
        // With no stage loaded, no request is sent.
        currentStage?.let { safeStage ->
            viewModelScope.launch {
                submitRecommendation(
                    recommendationStage = safeStage,
                    userSurveyId = submitResponse?.userSurveyId ?: ""
                ).onSuccess { callSubmitRecommendationSuccess(it) }
                    .onFailure(::callSubmitRecommendationFailure)
            }
        }
    }

    private fun updateAnswersValues(value: UserResponseUiModel) {
        // This when has no else branch, so answers of any type not listed here are dropped.
        when (value.question.type) {
            "SLIDER",
            "STRING_INPUT",
            "OPTIONS",
            "CHOICE",
            "DROPDOWN",
                -> updateSurveyAnswers(value)

            "NUMERICAL_INPUT" -> {
                // Any character that is not a digit is removed, so "1,500a" becomes "1500".
                val filteredAnswer = value.answer.filter { it.isDigit() }
                // When the input is too long, the new input is ignored and the stored answer stays
                // as it was.
                if (filteredAnswer.length > maxInputLength) return
                // The key is matched case-insensitively. A question without a MINIMUM_INVESTMENT
                // component ignores the input altogether.
                val minimumAmount = value.question.questionComponents
                    ?.find { it.key.equals("MINIMUM_INVESTMENT", ignoreCase = true) }?.value
                    ?: return

                // The upper bound is Long.MAX_VALUE, so only the minimum amount and the
                // validator's own rules can fail. A non-null result is treated as the error.
                val result = fundAmountValidation(filteredAnswer, minimumAmount.toLong(), Long.MAX_VALUE)

                // The answer is marked invalid when validation fails or the raw input is blank.
                // The errors list then holds that one message, or is empty.
                val newValue = UserResponseUiModel(
                    value.question,
                    hasErrorOrEmpty = result != null || value.answer.isBlank(),
                    errors = result?.let { persistentListOf(it) } ?: persistentListOf(),
                    answer = filteredAnswer
                )
                updateSurveyAnswers(newValue)
            }
        }
    }

    private fun updateSurveyAnswers(
        newItem: UserResponseUiModel
    ) {
        // This is an upsert keyed by question: an existing answer keeps its place in the list, and
        // a new one is added at the end, so each question has at most one answer.
        _state.update { currentUiState ->
            val currentList = currentUiState.surveyAnswers.toMutableList()
            val index = currentList.indexOfFirst { item ->
                item.question == newItem.question
            }

            if (index != -1) {
                currentList[index] = newItem
            } else {
                currentList.add(newItem)
            }

            currentUiState.copy(surveyAnswers = currentList.toImmutableList())
        }
    }

    private fun updateRecommendationStages(recommendationStage: DataState<RecommendationStageUiModel>) {
        _state.update {
            it.copy(
                recommendationStage = recommendationStage
            )
        }
    }

    private fun clearCurrentStageSurveyAnswers() {
        val currentSurvey =
            (_state.value.surveyQuestions as? DataState.Success<StartRecommendationSurveyResponseUiModel>)?.data
        currentSurvey?.let { surveyQuestions ->
            _state.update { eachState ->
                eachState.copy(
                    surveyAnswers = eachState.surveyAnswers.filterNot { answer ->
                        answer.question in surveyQuestions.questions
                    }.toImmutableList()
                )
            }
        }
    }

    /**
     * Unauthorized errors lead to the login screen; any other error becomes a message that the
     * screen displays.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(ex,
            onUnauthorizedException = { _effect.send(Effect.OnNavigateToLogin) })
        { message ->
            _effect.send(Effect.OnDisplayMessage(message))
        }
    }

    /**
     * This builds one CLICK event and adds a key/value attribution for each pair in args. The call
     * from event() passes no args, so no attributions are added there.
     */
    private fun sendUserInteractionEvent(event: AppEvent, vararg args: Pair<String, String>) {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(event)
                        eventType(EventType.CLICK)
                        args.forEach {
                            attribution(it.first, it.second)
                        }
                    }
                )
            )
        }
    }
}
