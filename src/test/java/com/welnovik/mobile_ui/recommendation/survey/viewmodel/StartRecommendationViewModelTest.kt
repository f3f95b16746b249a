package com.welnovik.mobile_ui.recommendation.survey.viewmodel

import android.app.Application
import com.welnovik.domain.repository.activation.model.PageInfoItemUiModel
import com.welnovik.domain.repository.recommendation.RecommendationRepository
import com.welnovik.domain.repository.recommendation.model.QuestionComponentUiModel
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import com.welnovik.domain.repository.recommendation.model.StageUiModel
import com.welnovik.domain.repository.recommendation.model.StartRecommendationSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyResponseUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel
import com.welnovik.domain.usecase.core.validation.FundAmountValidationUseCase
import com.welnovik.domain.usecase.core.validation.ValidationError
import com.welnovik.domain.usecase.recommendation.GetRecommendationSurveyUseCase
import com.welnovik.domain.usecase.recommendation.StartRecommendationUseCase
import com.welnovik.domain.usecase.recommendation.SubmitRecommendationUseCase
import com.welnovik.domain.usecase.recommendation.SubmitSurveyUseCase
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.newEventUserCase
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.unused
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartRecommendationViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun stage(key: String) = StageUiModel(
        description = null, infoStatus = null, key = key, sort = 1, status = "TODO", title = null,
        pageInfo = persistentListOf(
            PageInfoItemUiModel(
                componentName = "survey_id", priority = 1, title = "", description = null,
                infos = persistentListOf(
                    PageInfoItemUiModel.PageInfoItemInfoUiModel("TEXT", "survey_id", null, null, "survey-$key")
                ),
            )
        ),
    )

    private val repository = object : RecommendationRepository by unused() {
        override suspend fun startRecommendation() = Result.success(
            RecommendationStageUiModel("RISK_ASSESSMENT", "manager-1", listOf(stage("RISK_ASSESSMENT")), null)
        )

        override suspend fun startRecommendationSurvey(surveyId: String, recommendationManagerId: String?) =
            Result.success(StartRecommendationSurveyResponseUiModel("manager-1", surveyId, "user-survey-1", null, emptyList()))

        override suspend fun submitSurvey(
            userSurveyId: String, recommendationManagerId: String, responses: List<UserResponseUiModel>,
        ) = Result.success(SubmitSurveyResponseUiModel(userSurveyId, 42, null, "medium", null, null))

        override suspend fun submitRecommendation(recommendationStage: RecommendationStageUiModel, userSurveyId: String) =
            Result.success(recommendationStage.copy(currentStage = "INVESTMENT_GOAL"))
    }

    private fun viewModel(repository: RecommendationRepository = this.repository) = StartRecommendationViewModel(
        newEventUserCase(),
        StartRecommendationUseCase(repository),
        GetRecommendationSurveyUseCase(repository),
        SubmitSurveyUseCase(repository),
        SubmitRecommendationUseCase(repository),
        FundAmountValidationUseCase(),
    )

    @Test
    fun numericalAnswerKeepsDigitsAndIsCheckedAgainstTheMinimum() = runTest {
        val vm = viewModel()
        backgroundScope.launch { vm.state.collect {} }
        backgroundScope.launch { vm.effect.collect {} }
        runCurrent()
        val question = QuestionUiModel(
            id = "q1", question = "amount", type = "NUMERICAL_INPUT", priority = 1, category = null,
            answers = emptyList(), maxScore = null, minScore = null,
            questionComponents = listOf(QuestionComponentUiModel("MINIMUM_INVESTMENT", "2000000", "NUMBER")),
        )

        vm.event(StartRecommendationContract.Event.UpdateAnswers(UserResponseUiModel(question, answer = "1,250,000")))
        runCurrent()
        val low = vm.state.value.surveyAnswers.single()
        assertEquals("1250000", low.answer)
        assertEquals(listOf(ValidationError.LessThanMin(2_000_000)), low.errors)

        vm.event(StartRecommendationContract.Event.UpdateAnswers(UserResponseUiModel(question, answer = "3,000,000")))
        vm.event(StartRecommendationContract.Event.UpdateAnswers(UserResponseUiModel(question, answer = "12345678901234")))
        runCurrent()
        val kept = vm.state.value.surveyAnswers.single()
        assertEquals("3000000", kept.answer)
        assertEquals(false, kept.hasErrorOrEmpty)
    }

    @Test
    fun riskAssessmentShowsItsResultBeforeTheNextStage() = runTest {
        val vm = viewModel()
        val effects = mutableListOf<StartRecommendationContract.Effect>()
        backgroundScope.launch { vm.effect.toList(effects) }
        backgroundScope.launch { vm.state.collect {} }
        runCurrent()

        vm.event(StartRecommendationContract.Event.StartSurvey("RISK_ASSESSMENT"))
        vm.event(StartRecommendationContract.Event.SubmitSurvey)
        vm.event(StartRecommendationContract.Event.SubmitRecommendation)
        runCurrent()

        assertEquals(
            listOf(
                StartRecommendationContract.Effect.OnNavigateToSurveyPage("RISK_ASSESSMENT"),
                StartRecommendationContract.Effect.OnNavigateToSurveyResult,
                StartRecommendationContract.Effect.OnNavigateToSurveyPage("INVESTMENT_GOAL"),
            ),
            effects,
        )
    }

    @Test
    fun failedSurveySubmitTurnsTheButtonBackOn() = runTest {
        val vm = viewModel(object : RecommendationRepository by repository {
            override suspend fun submitSurvey(
                userSurveyId: String, recommendationManagerId: String, responses: List<UserResponseUiModel>,
            ): Result<SubmitSurveyResponseUiModel> = Result.failure(IllegalStateException("survey down"))
        })
        backgroundScope.launch { vm.effect.collect {} }
        backgroundScope.launch { vm.state.collect {} }
        runCurrent()
        vm.event(StartRecommendationContract.Event.StartSurvey("RISK_ASSESSMENT"))
        advanceUntilIdle()
        assertTrue(vm.state.value.buttonEnabled)

        vm.event(StartRecommendationContract.Event.SubmitSurvey)
        advanceUntilIdle()

        assertTrue(vm.state.value.buttonEnabled)
    }
}
