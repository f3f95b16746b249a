/*
 * Turns a NavController into a two-argument function; each invoke passes both nullable strings to
 * navigateToBnplCollateralOnboarding on that controller.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.bnpl.collateral.root.navigateToBnplCollateralOnboarding

private class NavigateToBnplCollateralOnboardingAltFunction(navController: NavController) :
    Function2<String?, String?, Unit> by navController::navigateToBnplCollateralOnboarding
