/*
 * Adds the asset-back destination to a navigation graph and a helper that opens it, passing the
 * fund id as a query argument.
 */
package com.welnovik.mobile_ui.bank.assetBack.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.mobile_ui.bank.assetBack.screen.AssetBackRoute

const val FUND_ID = "fundId"
const val ASSET_BACK_ROUTE = "AssetBack?fundId={$FUND_ID}"

fun NavController.navigateToAssetBackScreen(fundId: String) {
    navigate("AssetBack?fundId=$fundId")
}

fun NavGraphBuilder.assetBackScreen(
    onBack: () -> Unit,
    onNavigateToFundAndBankHistory: (String) -> Unit,
) {
    composable(
        route = ASSET_BACK_ROUTE,
    ) {
        // Null when the route was opened without a fundId value.
        val fundId = it.arguments?.getString(FUND_ID)
        AssetBackRoute(fundId = fundId, onBack = onBack, onNavigateToFundAndBankHistory = {
            if (fundId != null) {
                onNavigateToFundAndBankHistory(fundId)
            }
        })
    }


}
