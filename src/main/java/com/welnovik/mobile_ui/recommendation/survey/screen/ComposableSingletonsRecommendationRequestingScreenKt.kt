/*
 * Holds one shared composable lambda that draws RecommendationRequestingLoading with the plain
 * Modifier.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsRecommendationRequestingScreenKt {
    @JvmField
    val requestingLoading: @Composable () -> Unit = {
        RecommendationRequestingLoading(
            modifier = Modifier,
        )
    }
}
