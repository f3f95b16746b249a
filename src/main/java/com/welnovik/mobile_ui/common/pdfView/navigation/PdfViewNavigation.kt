/*
 * Registers the PDF viewer destination in a Compose navigation graph and builds the matching route
 * string. The document url and an optional title are passed as query arguments.
 */
package com.welnovik.mobile_ui.common.pdfView.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.welnovik.mobile_ui.common.pdfView.PdfViewRoute
import java.net.URLEncoder

const val PDF_VIEW_ROUTE = "PdfView?url={url}&title={title}"

fun NavController.navigateToPdfView(url: String, title: String?) {
    // The url is form-encoded so that its own ?, & and = characters do not split the route's query
    // string.
    val encodedUrl = URLEncoder.encode(url, "UTF-8")
    navigate("PdfView?url=$encodedUrl&title=${title?.let { Uri.encode(it) }}")
}

fun NavGraphBuilder.pdfViewScreen(onBackPress: () -> Unit) {
    composable(
        PDF_VIEW_ROUTE,
        arguments = listOf(
            navArgument("url") {
                nullable = false
                type = NavType.StringType
            },
            navArgument("title") {
                // The title may be left out, in which case the destination receives the default
                // null.
                nullable = true
                defaultValue = null
                type = NavType.StringType
            },
        )
    ) {
        val url = it.arguments?.getString("url")
        val title = it.arguments?.getString("title")
        PdfViewRoute(
            url = url,
            onBack = onBackPress,
            title = title
        )
    }
}
