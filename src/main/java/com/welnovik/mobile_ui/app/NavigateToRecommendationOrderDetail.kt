/*
 * Function object that opens the recommendation order detail screen by handing the held
 * NavController and the optional token to navigateToRecommendationOrderDetailScreen.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.recommendation.fund.navigation.navigateToRecommendationOrderDetailScreen

class NavigateToRecommendationOrderDetail(
    private val navController: NavController
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        navigateToRecommendationOrderDetailScreen(
            navController = navController,
            token = token
        )
    }
}
