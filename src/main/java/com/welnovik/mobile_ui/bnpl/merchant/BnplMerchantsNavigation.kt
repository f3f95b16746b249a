/*
 * Registers the merchants screen as a navigation destination that can be opened by its route
 * constant or by a deep-link URI, and adds a NavController extension that opens it by route. The
 * destination takes no arguments. Every callback is passed unchanged to BnplMerchantsScreen, which
 * decides when to call it.
 */
package com.welnovik.mobile_ui.bnpl.merchant

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage

const val BNPL_MERCHANTS_ROUTE = "bnpl_merchants"
private const val BNPL_MERCHANTS_DEEP_LINK = "https://app.merchant.example/bnpl/merchants"

fun NavController.navigateToBnplMerchants() {
	navigate(BNPL_MERCHANTS_ROUTE)
}

fun NavGraphBuilder.bnplMerchantsScreen(navigateToMerchantCategories: (categoryId: Int?) -> Unit,
										navigateUp: () -> Unit,
										onNavigateToRoute: (String) -> Unit,
										navigateWithWebView: (String, String?) -> Unit,
										displayMessage: (SnackbarMessage) -> Unit) {
	composable(route = BNPL_MERCHANTS_ROUTE,
			   deepLinks = listOf(navDeepLink {
				   uriPattern = BNPL_MERCHANTS_DEEP_LINK
			   })
	) {
		BnplMerchantsScreen(navigateToMerchantCategories = navigateToMerchantCategories,
							navigateUp = navigateUp,
							navigateToRoute = onNavigateToRoute,
							navigateWithWebView = navigateWithWebView,
							displayMessage = displayMessage)
	}
}
