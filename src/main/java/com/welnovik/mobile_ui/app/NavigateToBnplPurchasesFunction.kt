/*
 * Calling this function object runs navigateToBnplPurchases on the captured NavController with the
 * nullable string.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.bnpl.purchase.navigateToBnplPurchases

private class NavigateToBnplPurchasesFunction(navController: NavController) :
    Function1<String?, Unit> by navController::navigateToBnplPurchases
