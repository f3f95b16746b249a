package com.welnovik.mobile_ui.recommendation.survey.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.domain.repository.recommendation.model.StageUiModel
import com.welnovik.domain.repository.recommendation.model.StartRecommendationSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel
import com.welnovik.mobile_ui.common.StagesIndicatorRow
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.recommendation.survey.screen.component.getRecommendationStages
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationContract
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationViewModel
import kotlinx.collections.immutable.ImmutableList

@Composable
fun RecommendationSurveyStageRoute(
    modifier : Modifier = Modifier,
    viewmodel : StartRecommendationViewModel,
    stage : StageUiModel,
    onBackPressed: () -> Unit
) {
    // The system back gesture is intercepted and handed to the caller instead of the default pop.
    BackHandler(onBack = onBackPressed)
    // Only the state and the dispatcher are used. The middle component is ignored.
    val (state, _, dispatch) = use(viewmodel)
    // Keyed on stage.key, so StartSurvey is sent once per distinct key and again only when the key
    // changes, not on every recomposition. A null key sends nothing.
    LaunchedEffect(key1 = stage.key) {
        stage.key?.let {
            dispatch(StartRecommendationContract.Event.StartSurvey(it))
        }
    }
    RecommendationSurveyStageScreen(
        modifier = modifier,
        currentStageKey = stage.key.orEmpty(),
        questions = state.surveyQuestions,
        answers = state.surveyAnswers,
        onAnswersChanged = { userResponse: UserResponseUiModel ->
            dispatch(StartRecommendationContract.Event.UpdateAnswers(userResponse))
        }
    )
}

@Composable
fun RecommendationSurveyStageScreen(
    modifier : Modifier = Modifier,
    currentStageKey : String,
    questions: DataState<StartRecommendationSurveyResponseUiModel>,
    answers: ImmutableList<UserResponseUiModel>,
    onAnswersChanged: (UserResponseUiModel) -> Unit
){
    // innerPadding keeps the content clear of the scaffold's bars.
    Scaffold() { innerPadding ->
        Column(
            modifier = modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The stage progress indicator is shown only for this one stage key.
            if (currentStageKey == "INVESTMENT_HORIZON") {
                StagesIndicatorRow(
                    modifier = Modifier.padding(20.dp),
                    stages = getRecommendationStages(),
                    currentStageKey = currentStageKey
                )
            }
            when (questions) {
                DataState.Loading -> LoadingItem()
                is DataState.Success -> {
                    LazyColumn(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        contentPadding = PaddingValues(vertical = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        val questionList = questions.data.questions
                        items(
                            questionList,
                            key = { question -> question.id }
                        ) { question ->
                            val questionKey = question.id
                            // Answers are matched to questions by question id, and the first match
                            // wins.
                            val answer = answers.firstOrNull { item ->
                                item.question.id == question.id
                            }
                            when (QuestionTypeEnum.entries.firstOrNull { it.name == question.type }) {
                                QuestionTypeEnum.CHOICE -> {
                                    SingleChoiceQuestionItem(
                                        answerResponses = answers,
                                        questionKey = questionKey,
                                        question = question,
                                        userSelectedOptionKey = answer?.answer,
                                        onOptionSelected = onAnswersChanged,
                                    )
                                }
                                QuestionTypeEnum.TEXT -> {}
                                QuestionTypeEnum.TRADE_OFF -> {}
                                else -> {}
                            }
                        }
                    }
                }
                is DataState.Error -> {}
            }
        }
    }
}
