/*
 * Turns a NavController into a Function2 whose invoke passes both nullable strings to
 * navigateToBnplPurchaseDetails on that controller.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.bnpl.purchase.details.navigateToBnplPurchaseDetails

private class NavigateToPurchaseDetailsFunction(navController: NavController) :
    Function2<String?, String?, Unit> by navController::navigateToBnplPurchaseDetails
