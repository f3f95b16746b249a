/*
 * Registers and opens a web view screen whose route carries a required url and an optional title
 * as query arguments. onNavigateToWebView fills the placeholders of WEB_VIEW_ROUTE, and
 * webViewScreen declares the matching arguments and passes the values, with the back callback, to
 * WebViewRoute.
 */
package com.welnovik.mobile_ui.common.webview.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.welnovik.mobile_ui.common.webview.WebViewRoute
import java.net.URLEncoder

const val WEB_VIEW_ROUTE = "WebView?url={url}&title={title}"

fun NavController.onNavigateToWebView(url: String, title: String? = null) {
    // The url is passed as a query parameter, so it has to be encoded
    val encodedUrl = URLEncoder.encode(url, "UTF-8")
    navigate("WebView?url=$encodedUrl&title=${title?.let { Uri.encode(it) }}")
}

fun NavGraphBuilder.webViewScreen(
    onBackPress: () -> Unit,
) {
    composable(
        route = WEB_VIEW_ROUTE,
        arguments = listOf(
            navArgument("url") {
                nullable = false
                type = NavType.StringType
            },
            navArgument("title") {
                nullable = true
                defaultValue = null
                type = NavType.StringType
            }
        )
    ) {
        // The argument keys here are plain strings, not constants, so renaming one means changing
        // the route, the navigate call and these reads together.
        val url = it.arguments?.getString("url")
        val title = it.arguments?.getString("title")
        WebViewRoute(
            url = url,
            onBack = onBackPress,
            title = title
        )
    }
}
