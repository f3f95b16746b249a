/*
 * Holds a prebuilt composable lambda that draws the recommendation home screen in its loading
 * state. Settings and video come from the contract's EMPTY state, and every callback does nothing.
 * This lets a caller show the loading screen without supplying data or handlers.
 */
package com.welnovik.mobile_ui.recommendation.home.screen

import androidx.compose.runtime.Composable

import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.recommendation.home.viewmodel.RecommendationHomeContract

object ComposableSingletonsRecommendationHomeScreen {
    // Home screen in its loading state with no-op callbacks
    internal val loadingScreenLambda: @Composable () -> Unit = {
        RecommendationHomeScreen(
            recommendationSettings = RecommendationHomeContract.State.EMPTY.recommendationSettings,
            video = RecommendationHomeContract.State.EMPTY.video,
            state = DataState.Loading,
            onSettingClick = {},
            onRecommendationHistoryClick = {},
            onRecommendationTransactionsClick = {},
            onPlayVideo = {},
            recommendItemClick = { _ -> },
            onEvent = {},
        )
    }
}
