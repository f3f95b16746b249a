/*
 * Shows a loading view while a recommendation request is submitted through
 * StartRecommendationViewModel, and passes the view model's one-off effects to caller-supplied
 * callbacks. The screen gets state, an effect stream and a dispatch function from the view model.
 * It sends SubmitRecommendation on first composition, turns OnDisplayMessage into a snackbar and
 * OnNavigateToLogin into navigation, and chooses its content from recommendationStage. Success and
 * Loading both keep the loading layout on screen, while Error shows nothing and reports its
 * message instead.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikLogoLoading
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationContract
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationViewModel

@Composable
fun RecommendationRequestingScreen(
    modifier: Modifier = Modifier,
    viewmodel: StartRecommendationViewModel,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToLogin: () -> Unit,
) {
    // Splits the view model's output into state, an effect stream and an event dispatcher;
    // dispatch is how this screen sends events back.
    val (state, effect, dispatch) = use(viewModel = viewmodel)
    // Submit the recommendation request once when the screen enters composition
    LaunchedEffect(Unit) {
        dispatch(StartRecommendationContract.Event.SubmitRecommendation)
    }
    // Effects are handled as they are emitted, so each message or navigation runs once per
    // emission rather than once per recomposition; any other effect type is ignored.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is StartRecommendationContract.Effect.OnDisplayMessage -> {
                onDisplayMessage(SnackbarMessage(message = effect.message))
            }

            is StartRecommendationContract.Effect.OnNavigateToLogin -> {
                onNavigateToLogin()
            }

            else -> {}
        }
    }
    // Success falls through to the same loading layout as Loading, so no separate result view is
    // drawn by this screen.
    when (val recommendationStartState = state.recommendationStage) {
        is DataState.Success<*>,
        is DataState.Loading -> RecommendationRequestingLoading(modifier)
        is DataState.Error -> {
            // Keyed on the error state, so the snackbar is raised once for each new error value
            // rather than on every recomposition, and nothing is drawn in this branch.
            LaunchedEffect(recommendationStartState) {
                onDisplayMessage(SnackbarMessage(recommendationStartState.errorMessage))
            }
        }
    }
}

@Composable
fun RecommendationRequestingLoading(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this outer column, which is top-aligned with 64dp of
    // vertical padding.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Animated logo driven by the circular blue raw resource, at a fixed size of 120dp.
        WelnovikLogoLoading(
            modifier = Modifier.size(120.dp),
            loadingId = R.raw.loading_lottie_circular_blue
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))

        Text(
            modifier = Modifier.padding(8.dp),
            text = stringResource(R.string.recommendation_get_recommendation_in_progress_subtitle),
            style = MaterialTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.SemiBold, fontSize = 18.sp,
                color = Gray4
            ),
        )
        Text(
            text = stringResource(R.string.recommendation_get_recommendation_in_progress_descriptions),
            style = MaterialTheme.typography.bodyMedium,
            color = Gray
        )


    }
}

/**
 * Renders only the loading layout inside the design-system wrapper, with the default modifier.
 */
@Composable
private fun PreviewRecommendationRequestingLoading() {
    PreviewWrapper { RecommendationRequestingLoading() }
}
