/*
 * Groups a state with its label resource, text colors and button label resource.
 */
package com.welnovik.mobile_ui.recommendation.util

import androidx.compose.ui.graphics.Color

data class RecommendationStatusUiProperties(
    val status: RecommendationState,
    val statusText: Int,
    val statusTextColor: Color,
    val statusTextBackground: Color,
    val clickableButtonLabel: Int
)
