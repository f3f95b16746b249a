/*
 * Function object that relaunches into PMA onboarding through a NavController extension.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.navigation.relaunchToPmaOnboarding

class NavigateToPmaOnboarding(
    private val navController: NavController
) : (String?, String?, Long?, String) -> Unit {
    override fun invoke(
        reason: String?,
        targetRequestId: String?,
        targetMemberId: Long?,
        memberCode: String
    ) {
        // Arguments map by position: reason goes to dsCode, targetRequestId to onbUuid,
        // targetMemberId to amount and memberCode to route, and only memberCode is non-null.
        navController.relaunchToPmaOnboarding(
            dsCode = reason,
            onbUuid = targetRequestId,
            amount = targetMemberId,
            route = memberCode
        )
    }
}
