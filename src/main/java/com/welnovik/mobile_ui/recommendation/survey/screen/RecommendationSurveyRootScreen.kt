/*
 * Runs the recommendation survey flow from one view model. Once the recommendation stage has
 * loaded, it builds a scaffold whose top bar, bottom button and nested navigation graph all depend
 * on which route the local nav controller shows. Each loaded stage gets its own route, alongside a
 * shimmer start route, a risk result route and a requesting route, and all of them share the same
 * view model. Moves between these routes come from view model effects collected below, while the
 * bottom button only dispatches submit and analytics events or starts the request. Loading shows a
 * loading item, and an error closes the survey and hands its message to the host.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.recommendation.survey.screen.navigation.isInRecommendationRequestingScreen
import com.welnovik.mobile_ui.recommendation.survey.screen.navigation.isInRecommendationSurveyResultScreen
import com.welnovik.mobile_ui.recommendation.survey.screen.navigation.isInRecommendationSurveyRootScreen
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationContract
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationViewModel
import com.valentinilk.shimmer.shimmer

@Composable
fun RecommendationSurveyRootScreen(
    modifier: Modifier = Modifier,
    viewmodel: StartRecommendationViewModel = hiltViewModel(),
    onCloseSurveyScreen: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onShowingRecommendationDetails: (String?) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    // State, the effect stream and the dispatcher all come from this one view model, and the same
    // instance is passed to every child route below.
    val (state, effect, dispatcher) = use(viewModel = viewmodel)
    // The controller is remembered here, so the survey keeps its own back stack apart from the
    // host's, and a new one is created if this screen leaves composition.
    val navController = rememberNavController()
    WelnovikStatusBar()
    // Only the Success branch builds the scaffold. Binding `data` lets each branch read its own
    // payload.
    when (val data = state.recommendationStage) {
        is DataState.Success -> {
            val recommendationStage = data.data
            // Leaving the first survey page closes the whole survey
            val navigateBack: () -> Unit = remember(navController, onCloseSurveyScreen) {
                {
                    // On any route other than the first survey page, this pops one entry off the
                    // local back stack.
                    if (navController.isInRecommendationSurveyRootScreen()) {
                        onCloseSurveyScreen()
                    } else {
                        navController.navigateUp()
                    }
                }
            }

            Scaffold(
                topBar = {
                    WelnovikTopBar(
                        title = getTitleText(
                            navController = navController,
                            recommendationStage = recommendationStage
                        ),
                        rightIconId = if (!navController.isInRecommendationSurveyResultScreen()) {
                            // This icon is shown on every route except the risk result route, and
                            // its click runs navigateBack.
                            com.welnovik.designsystem.R.drawable.ic_arrow_right
                        } else {
                            null
                        },
                        leftIconId = if (recommendationStage.currentStage != "INVESTMENT_HORIZON") {
                            // The close icon depends on the model's current stage, not on the
                            // route, so it is hidden for "INVESTMENT_HORIZON" whichever page is on
                            // screen.
                            R.drawable.ic_close
                        } else {
                            null
                        },
                        backgroundColor = MaterialTheme.colorScheme.background,
                        onRightIconClick = navigateBack,
                        onLeftClick = onCloseSurveyScreen
                    )
                },
                bottomBar = {
                    WelnovikBottomButton(
                        text = getButtonText(
                            navController = navController,
                            currentStage = recommendationStage
                        ),
                        backgroundColor = Color.White,
                        textColor = Color.White,
                        enabled = state.buttonEnabled,
                        onClick = remember(state, navController, dispatcher, recommendationStage) {
                            {
                                // The lambda is remembered with state as a key, so this check
                                // reads the flag from the latest recomposition that rebuilt it.
                                if (state.buttonEnabled) {
                                    if (navController.isInRecommendationSurveyResultScreen()) {
                                        // The survey back stack is cleared once the recommendation is requested
                                        navController.navigate("RecommendationRequesting") {
                                            // popUpTo(0) with inclusive removes every entry,
                                            // including the loading start route. Afterwards
                                            // "RecommendationRequesting" is the only entry left.
                                            popUpTo(0) {
                                                inclusive = true
                                            }
                                        }
                                        dispatcher(
                                            StartRecommendationContract.Event.SendUserInteractionEvent(
                                                event = AppEvent.ClickButtonRecommendationGetSuggestion
                                            )
                                        )
                                    } else {
                                        // No navigation happens here. The next route is chosen by
                                        // the effects handled further down.
                                        dispatcher(StartRecommendationContract.Event.SubmitSurvey)
                                        // For example, "INVESTMENT_HORIZON" gives
                                        // ClickButtonRecommendationConfirm. A stage outside the
                                        // mapping gives null, so no analytics event is sent.
                                        val event = getCurrentStageButtonEvent(
                                            currentStage = recommendationStage
                                        )
                                        if (event != null) {
                                            dispatcher(
                                                StartRecommendationContract.Event.SendUserInteractionEvent(
                                                    event = event
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            ) { paddingValue ->
                val screensModifier = modifier
                    .padding(paddingValue)
                    .background(gray_12)
                // Forward moves slide left and pops slide right, both over 150 ms. Stage routes
                // are built from recommendationStage.stages, so every key named in a navigation
                // effect must be one of those stage keys.
                NavHost(
                    navController = navController,
                    startDestination = "RecommendationSurveyRootLoading",
                    enterTransition = {
                        slideIntoContainer(
                            AnimatedContentTransitionScope.SlideDirection.Left,
                            tween(150)
                        )
                    },
                    exitTransition = {
                        slideOutOfContainer(
                            AnimatedContentTransitionScope.SlideDirection.Left,
                            tween(150)
                        )
                    },
                    popEnterTransition = {
                        slideIntoContainer(
                            AnimatedContentTransitionScope.SlideDirection.Right,
                            tween(150)
                        )
                    },
                    popExitTransition = {
                        slideOutOfContainer(
                            AnimatedContentTransitionScope.SlideDirection.Right,
                            tween(150)
                        )
                    },
                    builder = {
                        composable(route = "RecommendationSurveyRootLoading") {
                            // This placeholder stays on screen until the first
                            // OnNavigateToSurveyPage effect navigates to a stage route.
                            Box(
                                modifier = screensModifier
                                    .fillMaxSize()
                                    .shimmer()
                            )
                        }
                        recommendationStage.stages.forEach { survey ->
                            composable(
                                route = "RecommendationSurveyStage" + survey.key,
                            ) {
                                // The stage's back action is the same navigateBack the top bar
                                // uses, so back from the first page also closes the survey.
                                RecommendationSurveyStageRoute(
                                    modifier = screensModifier,
                                    viewmodel = viewmodel,
                                    stage = survey,
                                    onBackPressed = navigateBack
                                )
                            }
                        }
                        composable(route = "RecommendationSurveyResult") {
                            // This lambda is visible only inside this route. Retaking the survey
                            // dispatches ResetRiskAnswers first and then pops back to the previous
                            // route.
                            val navigateBack: () -> Unit = remember(dispatcher, navController) {
                                {
                                    dispatcher(StartRecommendationContract.Event.ResetRiskAnswers)
                                    navController.navigateUp()
                                }
                            }
                            RecommendationRiskResultScreenRoute(
                                modifier = screensModifier,
                                viewmodel = viewmodel,
                                onRetakeSurvey = navigateBack,
                            )
                        }
                        composable(route = "RecommendationRequesting") {
                            // This route is reached only from the bottom button on the result
                            // route, after the whole graph has been cleared.
                            RecommendationRequestingScreen(
                                modifier = screensModifier,
                                viewmodel = viewmodel,
                                onDisplayMessage = onDisplayMessage,
                                onNavigateToLogin = onNavigateToLogin
                            )
                        }
                    })
                // This collector is inside the Success scaffold content, so it is in composition
                // only while the stage has loaded.
                effect
                    .collectInLaunchedEffect { effect ->
                        when (effect) {
                            is StartRecommendationContract.Effect.OnDisplayMessage -> {
                                // The survey is closed before the message is passed on, matching
                                // the error branch below.
                                onCloseSurveyScreen()
                                onDisplayMessage(SnackbarMessage(effect.message))
                            }

                            is StartRecommendationContract.Effect.OnNavigateToLogin -> {
                                onNavigateToLogin()
                            }

                            is StartRecommendationContract.Effect.OnNavigateToSurveyPage -> {
                                // "FINISHED" is not a route. It ends the flow by handing
                                // recommendationManagerId, which may be null, to the host.
                                if (effect.key == "FINISHED") {
                                    onShowingRecommendationDetails(
                                        recommendationStage.recommendationManagerId
                                    )
                                } else {
                                    // For example, key "RISK_ASSESSMENT" navigates to
                                    // "RecommendationSurveyStageRISK_ASSESSMENT", the route
                                    // registered for that stage above.
                                    navController.navigate("RecommendationSurveyStage" + effect.key)
                                }
                            }

                            // This effect is matched by value without `is`, since the code
                            // compares against the object itself.
                            StartRecommendationContract.Effect.OnNavigateToSurveyResult -> {
                                navController.navigate("RecommendationSurveyResult")
                            }
                        }
                    }

            }
        }

        is DataState.Loading -> {
            // No scaffold or nav graph exists in this state, so the route-dependent bars are not
            // shown.
            LoadingItem()
        }

        is DataState.Error -> {
            // This runs as a side effect, once for each error state entered.
            LaunchedEffect(data) {
                // The survey is closed first, then the error text is sent to the host as a
                // snackbar message.
                onCloseSurveyScreen()
                onDisplayMessage(SnackbarMessage(data.errorMessage))
            }
        }
    }
}

/**
 * Picks the top bar title from the current route: the result title on the result route, the
 * in-progress title on the requesting route, and otherwise the title of the stage whose key equals
 * the model's currentStage, or an empty string when no stage matches. It is read-only because it
 * only reads string resources and the controller.
 */
@Composable
@ReadOnlyComposable
private fun getTitleText(
    navController: NavHostController,
    recommendationStage: RecommendationStageUiModel
) = if (navController.isInRecommendationSurveyResultScreen()) {
    stringResource(R.string.recommendation_survey_result_title)
} else if (!navController.isInRecommendationRequestingScreen()) {
    recommendationStage.stages.find {
        it.key == recommendationStage.currentStage
    }?.title ?: ""
} else {
    stringResource(R.string.recommendation_get_recommendation_in_progress_title)
}

/**
 * Picks the bottom button label: "get recommendation" on the result route, "see survey result"
 * while the model's current stage is "RISK_ASSESSMENT", and "confirm" in every other case,
 * including the loading and requesting routes.
 */
@Composable
@ReadOnlyComposable
private fun getButtonText(
    navController: NavHostController,
    currentStage: RecommendationStageUiModel
) = if (navController.isInRecommendationSurveyResultScreen()) {
    stringResource(R.string.recommendation_get_recommendation)
} else if (currentStage.currentStage == "RISK_ASSESSMENT") {
    stringResource(R.string.recommendation_see_survey_result)
} else {
    stringResource(R.string.confirm)
}

/**
 * Maps the model's current stage to the analytics event sent after SubmitSurvey. Only
 * "INVESTMENT_HORIZON" and "RISK_ASSESSMENT" have events, and every other stage returns null so
 * the caller skips dispatching.
 */
private fun getCurrentStageButtonEvent(currentStage: RecommendationStageUiModel): AppEvent? {
    return when (currentStage.currentStage) {
        "INVESTMENT_HORIZON" -> AppEvent.ClickButtonRecommendationConfirm
        "RISK_ASSESSMENT" -> AppEvent.ClickButtonRecommendationShowResult
        else -> null
    }
}
