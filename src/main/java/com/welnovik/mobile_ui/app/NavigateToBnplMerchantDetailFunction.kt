/*
 * Turns a NavController into a one-argument function whose invoke passes the non-null string to
 * navigateToBnplMerchantDetail.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.bnpl.merchant.detail.navigation.navigateToBnplMerchantDetail

private class NavigateToBnplMerchantDetailFunction(navController: NavController) :
    Function1<String, Unit> by navController::navigateToBnplMerchantDetail
