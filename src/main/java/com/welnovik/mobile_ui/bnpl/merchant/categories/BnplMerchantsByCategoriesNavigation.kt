/*
 * Defines the route and deep links for the merchant-categories screen, whose optional categoryId
 * travels as a nullable string query argument. createBnplMerchantCategoriesRoute builds routes
 * that the composable's pattern accepts, and the NavController extension converts an Int id to
 * that string form. Callbacks pass straight through to BnplMerchantCategoriesScreen.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage

const val BNPL_MERCHANT_CATEGORIES_BASE_ROUTE = "bnpl_merchant_categories"
const val BNPL_MERCHANT_CATEGORIES_BASE_DEEP_LINK = "https://app.merchant.example/bnpl/merchant"
const val BNPL_CATEGORY_ID_ARG = "categoryId"

/**
 * A null id gives the bare base route, and categoryId then takes its null default. An id of "7"
 * gives "bnpl_merchant_categories?categoryId=7".
 */
fun createBnplMerchantCategoriesRoute(id: String?): String {
    return if (id == null) {
        BNPL_MERCHANT_CATEGORIES_BASE_ROUTE
    } else {
        "$BNPL_MERCHANT_CATEGORIES_BASE_ROUTE?categoryId=$id"
    }
}

fun NavController.navigateToBnplMerchantCategories(categoryId: Int? = null) {
    val route = createBnplMerchantCategoriesRoute(categoryId?.toString())
    navigate(route)
}

fun NavGraphBuilder.bnplMerchantCategoriesScreen(navigateToMerchantDetails: (businessId: String) -> Unit,
                                                 navigateUp: () -> Unit,
                                                 displayMessage: (SnackbarMessage) -> Unit) {
    // The query placeholder, together with a nullable StringType argument defaulting to null, lets
    // both route forms match this destination.
    composable(route = "$BNPL_MERCHANT_CATEGORIES_BASE_ROUTE?categoryId={$BNPL_CATEGORY_ID_ARG}",
               arguments = listOf(navArgument(name = BNPL_CATEGORY_ID_ARG) {
                   type = NavType.StringType
                   nullable = true
                   defaultValue = null

               }),
               deepLinks = listOf(navDeepLink {
                   uriPattern = "$BNPL_MERCHANT_CATEGORIES_BASE_DEEP_LINK"
               }, navDeepLink {
                   // This deep link maps the query parameter named id onto the categoryId
                   // argument. The one above matches the URI with no query.
                   uriPattern = "$BNPL_MERCHANT_CATEGORIES_BASE_DEEP_LINK?id={categoryId}"
               })
    ) {
        BnplMerchantCategoriesScreen(navigateUp = navigateUp,
                                     navigateToMerchantDetails = navigateToMerchantDetails,
                                     displayMessage = displayMessage)
    }
}
