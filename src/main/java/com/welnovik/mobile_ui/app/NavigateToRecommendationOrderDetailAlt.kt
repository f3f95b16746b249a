/*
 * Function object that forwards an optional token, with the held NavController, to
 * navigateToRecommendationOrderDetailScreen to open the recommendation order detail screen.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.recommendation.fund.navigation.navigateToRecommendationOrderDetailScreen

class NavigateToRecommendationOrderDetailAlt(
    private val navController: NavController
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        navigateToRecommendationOrderDetailScreen(
            navController = navController,
            token = token
        )
    }
}
