/*
 * Navigation for the video screen: the caller's URL is URL-encoded into the query of the Video
 * route, and the screen reads it back from the url argument.
 */
package com.welnovik.mobile_ui.common.video.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.mobile_ui.common.video.screen.VideoRoute
import java.net.URLEncoder

const val VIDEO_ROUTE = "Video?url={url}"
const val VIDEO_URL = "url"
fun NavController.navigateToVideo(url: String) {
    // Encoding keeps characters such as ? and & in the video URL from breaking the route's query.
    val encodedUrl  = URLEncoder.encode(url, "UTF-8")
    this.navigate("Video?url=$encodedUrl")
}

fun NavGraphBuilder.videoScreen(onBack: () -> Unit) {
    composable(route = VIDEO_ROUTE) {
        // Null when the route carries no url argument; VideoRoute receives it as is.
        val videoUrl = it.arguments?.getString("url")
        VideoRoute(onBack = onBack, videoUrl = videoUrl)
    }
}
