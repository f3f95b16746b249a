/*
 * Function object over a NavController that opens the bank tab, passing the optional bank id as
 * popUpToRoute.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.bank.bankTab.navigation.navigateToBankTab

class NavigateToBankTab(
    private val navController: NavController
) : (String?) -> Unit {
    override fun invoke(bankId: String?) {
        navController.navigateToBankTab(
            popUpToRoute = bankId
        )
    }
}
