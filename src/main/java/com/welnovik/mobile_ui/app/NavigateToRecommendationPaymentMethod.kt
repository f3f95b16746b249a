/*
 * Function object that opens the recommendation receipt payment method screen through a
 * NavController extension, passing the optional token as id.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.screen.navigation.navigateToRecommendationPaymentMethod

class NavigateToRecommendationPaymentMethod(
    private val navController: NavController
) : (String?) -> Unit {

    override fun invoke(token: String?) {
        navController.navigateToRecommendationPaymentMethod(
            id = token
        )
    }
}
