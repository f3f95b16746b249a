/*
 * Registers and opens a viewer screen whose route carries a required url and an optional title as
 * query arguments. navigateToViewScreen fills the placeholders of VIEWER_ROUTE, and viewerScreen
 * declares the matching arguments and passes the values, with the back callback, to ViewerRoute.
 */
package com.welnovik.mobile_ui.common.viewer.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.welnovik.mobile_ui.common.viewer.ViewerRoute
import java.net.URLEncoder

const val TITLE = "title"
const val URL = "url"
/**
 * The placeholder names must match the navArgument keys declared in viewerScreen, or the arguments
 * will not be bound.
 */
const val VIEWER_ROUTE = "viewer?$URL={$URL}&$TITLE={$TITLE}"

fun NavController.navigateToViewScreen(url: String, title: String? = null) {
    // The url is passed as a query parameter, so it has to be encoded
    val encodedUrl = URLEncoder.encode(url, "UTF-8")
    navigate("viewer?$URL=$encodedUrl&$TITLE=${title?.let { Uri.encode(it) }}")
}

fun NavGraphBuilder.viewerScreen(onBack: () -> Unit) {
    composable(
        route = VIEWER_ROUTE,
        arguments = listOf(
            navArgument(URL) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(TITLE) {
                nullable = true
                defaultValue = null
                type = NavType.StringType
            }
        )
    ) {
        // getString yields null when the arguments bundle is absent, so ViewerRoute receives
        // nullable values even though url is declared non-nullable.
        val url = it.arguments?.getString("url")
        val title = it.arguments?.getString("title")
        ViewerRoute(
            url = url, title = title, onBack = onBack,
        )

    }
}
