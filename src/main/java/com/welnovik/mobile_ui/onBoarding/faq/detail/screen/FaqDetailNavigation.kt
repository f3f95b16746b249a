/*
 * Links the FAQ detail screen into navigation by building its route and registering its
 * destination.
 */
package com.welnovik.mobile_ui.onBoarding.faq.detail.screen

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * For categoryId 5 this navigates to "FaqDetail?categoryId=5", which matches the FAQ_DETAIL_ROUTE
 * pattern.
 */
fun NavController.navigateToFaqDetail(categoryId: Int) {
    this.navigate("FaqDetail?$FAQ_CATEGORY_ID=$categoryId")
}

fun NavGraphBuilder.faqDetailScreen(
    onBack: () -> Unit,
    onOpenDialer :(phone:String) ->Unit ,
    ) {
    // The id is read back with getString, so FaqDetailRoute receives it as a nullable String.
    composable(route = FAQ_DETAIL_ROUTE) {backStackEntry ->
        FaqDetailRoute(
            faqCategoryId = backStackEntry.arguments?.getString(FAQ_CATEGORY_ID),
            onBack = onBack,
            onOpenDialer = onOpenDialer
        )
    }
}

const val FAQ_CATEGORY_ID = "categoryId"
const val FAQ_DETAIL_ROUTE = "FaqDetail?categoryId={categoryId}"
