/*
 * Function object that opens the PMA deposit screen, passing the required member id as the prx
 * argument.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.pma.deposit.navigateToPmaDeposit

class NavigateToPmaDeposit(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(memberId: String) {
        navController.navigateToPmaDeposit(
            prx = memberId
        )
    }
}
