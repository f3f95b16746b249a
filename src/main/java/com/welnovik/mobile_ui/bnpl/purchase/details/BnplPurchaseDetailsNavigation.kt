/*
 * Wires the purchase-details screen into a Compose navigation graph. Callers pass an optional
 * purchase id and date, which become query arguments. The graph's route pattern and deep links
 * turn these into nullable string arguments. The screen itself receives only a back callback, and
 * the view model reads the arguments from saved state under these same key constants.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

// Navigation constants
const val BNPL_PURCHASE_DETAILS_ROUTE = "bnpl_purchase_details"
const val BNPL_PURCHASE_DETAILS_ARG_PURCHASE_ID = "purchase_id"
const val BNPL_PURCHASE_DETAILS_ARG_PURCHASE_DATE = "purchase_date"

/**
 * Null or blank values are dropped, and only the date is URL-encoded. For example, id 42 with no
 * date gives bnpl_purchase_details?purchase_id=42, and no values at all gives the bare route.
 */
private fun createBnplPurchaseDetailsRoute(purchaseId: String?, purchaseDate: String?): String {
    var route = BNPL_PURCHASE_DETAILS_ROUTE
    val params = mutableListOf<String>()
    
    purchaseId?.takeIf { it.isNotBlank() }?.let {
        params.add("$BNPL_PURCHASE_DETAILS_ARG_PURCHASE_ID=$it")
    }
    
    purchaseDate?.takeIf { it.isNotBlank() }?.let {
        // URL encode the date parameter
        val encodedDate = URLEncoder.encode(it, StandardCharsets.UTF_8.name())
        params.add("$BNPL_PURCHASE_DETAILS_ARG_PURCHASE_DATE=$encodedDate")
    }
    
    if (params.isNotEmpty()) {
        // The base route contains no '?', so the first separator appended here is always '?'.
        route += if (route.contains('?')) "&" else "?"
        route += params.joinToString("&")
    }
    
    return route
}

fun NavController.navigateToBnplPurchaseDetails(purchaseId: String?, purchaseDate: String?) {
    navigate(createBnplPurchaseDetailsRoute(purchaseId, purchaseDate))
}

const val BNPL_PURCHASE_DETAILS_BASE_DEEP_LINK = "https://app.sample-store.example/bnpl/order"

fun NavGraphBuilder.bnplPurchaseDetailsScreen(
    navigateBack: () -> Unit,
) {
    // Both arguments are nullable with a null default, so a route missing either or both query
    // parameters still matches this pattern.
    composable(
        route = "$BNPL_PURCHASE_DETAILS_ROUTE?$BNPL_PURCHASE_DETAILS_ARG_PURCHASE_ID={$BNPL_PURCHASE_DETAILS_ARG_PURCHASE_ID}&$BNPL_PURCHASE_DETAILS_ARG_PURCHASE_DATE={$BNPL_PURCHASE_DETAILS_ARG_PURCHASE_DATE}",
        arguments = listOf(
            navArgument(BNPL_PURCHASE_DETAILS_ARG_PURCHASE_ID) { 
                type = NavType.StringType 
                nullable = true
                defaultValue = null 
            },
            navArgument(BNPL_PURCHASE_DETAILS_ARG_PURCHASE_DATE) { 
                type = NavType.StringType 
                nullable = true
                defaultValue = null 
            },
        ),
        deepLinks = listOf(
            navDeepLink {
                // A link to the bare base address, with or without the trailing slash below, opens
                // the screen with both arguments null.
                uriPattern = BNPL_PURCHASE_DETAILS_BASE_DEEP_LINK
            },
            navDeepLink {
                uriPattern = "$BNPL_PURCHASE_DETAILS_BASE_DEEP_LINK/"
            },
            navDeepLink {
                // Only this link carries a value, mapping the id query to the purchase id
                // argument. The date is always null when arriving through any of these deep links.
                uriPattern = "$BNPL_PURCHASE_DETAILS_BASE_DEEP_LINK/?id={$BNPL_PURCHASE_DETAILS_ARG_PURCHASE_ID}"
            }
        ),
    ) {
        BnplPurchaseDetailsScreen(
            navigateBack = navigateBack
        )
    }
}
