/*
 * Function object that opens the fund service tracked history screen, giving the optional token to
 * the NavController extension as serviceTrackingCode.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.fund.history.screen.navigation.navigateToServiceTrackedHistory

class NavigateToServiceTrackedHistory(
    private val navController: NavController
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        navController.navigateToServiceTrackedHistory(
            serviceTrackingCode = token
        )
    }
}
