/*
 * Function object that opens a PMA history detail entry for a request id, delegating to
 * navigateToPmaHistoryDetail with a NavHostController rather than a plain NavController.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavHostController
import com.welnovik.mobile_ui.pma.pmaHistory.navigateToPmaHistoryDetail

class NavigateToPmaHistoryDetail(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(requestId: String) {
        navigateToPmaHistoryDetail(
            navController = navController,
            requestId = requestId,
        )
    }
}
