/*
 * Shows a web page filling the screen below a top bar with the given title, using the Accompanist
 * WebView. ViewerRoute composes nothing when no URL is given and otherwise passes through to
 * ViewerScreen, whose Scaffold hands its content padding to WelnovikViewer.
 */
package com.welnovik.mobile_ui.common.viewer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designsystem.R
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@Composable
fun ViewerRoute(
    url: String?,
    title: String?,
    onBack: () -> Unit
) {

    // With a null URL nothing is composed, so there is also no button that can call onBack.
    if (url == null)
        return

    ViewerScreen(url = url, title = title, onBack = onBack)
}

@Composable
fun ViewerScreen(
    url: String,
    title: String?,
    onBack: () -> Unit
) {
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = title.orEmpty(),
                rightIconId = R.drawable.ic_arrow_right,
                backgroundColor = gray_12,
                onRightIconClick = onBack
            )
        },
        containerColor = gray_12,
    ) { paddingValues ->
        WelnovikViewer(url = url, modifier = Modifier.padding(paddingValues))
    }
}

@Composable
fun WelnovikViewer(url: String, modifier: Modifier = Modifier) {
    WebView(
        state = rememberWebViewState(url),
        modifier = modifier.fillMaxSize(),
    )
}
