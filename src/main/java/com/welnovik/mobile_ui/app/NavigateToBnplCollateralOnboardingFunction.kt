/*
 * Delegating to a bound reference makes each call of this Function2 run
 * navigateToBnplCollateralOnboarding on the captured NavController.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.bnpl.collateral.root.navigateToBnplCollateralOnboarding

private class NavigateToBnplCollateralOnboardingFunction(navController: NavController) :
    Function2<String?, String?, Unit> by navController::navigateToBnplCollateralOnboarding
