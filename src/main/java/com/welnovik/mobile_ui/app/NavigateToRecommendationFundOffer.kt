/*
 * Function object that opens the recommendation fund offer screen, passing the optional token to
 * the NavController extension as id.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.recommendation.fund.navigation.navigateToRecommendationFundOffer

class NavigateToRecommendationFundOffer(
    private val navController: NavController
) : (String?) -> Unit {

    override fun invoke(token: String?) {
        navController.navigateToRecommendationFundOffer(
            id = token
        )
    }
}
