/*
 * Holds the drawable resource id shown as a recommendation type's icon.
 */
package com.welnovik.mobile_ui.recommendation.util

import androidx.annotation.DrawableRes

data class RecommendationTypeUiProperties(
    @DrawableRes val iconId: Int
)
