/*
 * Shows a web page under a top bar, requesting it with the user's token as a bearer Authorization
 * header. WebViewRoute sends PDF addresses to an embedded viewer and withholds the token whenever
 * it rewrites the address. WebViewScreen passes a non-null address down. WebViewContent owns the
 * page state, shows a spinner while loading and hands some loaded pages to another app.
 */
package com.welnovik.mobile_ui.common.webview

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.designSystem.WelnovikLoading
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designsystem.R
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState

@Composable
fun WebViewRoute(
    viewModel: WebViewViewModel = hiltViewModel(),
    url: String?,
    onBack: () -> Unit,
    title: String? = null,
) {
    WelnovikStatusBar(color = gray_12)
    // Set to false on a system back press so the page leaves composition before onBack runs;
    // nothing sets it back to true.
    var showWebView by remember { mutableStateOf(true) }
    // Keyed on onBack so a new callback from the caller rebuilds the lambda instead of calling a
    // stale one.
    val onBackPressed = remember(onBack) {
        {
            showWebView = false
            onBack()
        }
    }
    // PDF files are shown through the Google Docs viewer
    val loadUrl = if (url?.endsWith(".pdf") == true) {
        "https://docs.google.com/gview?embedded=true&url=$url"
    } else {
        url
    }
    // System back goes through onBackPressed, while the top bar's right icon calls onBack directly
    // and leaves the page shown.
    BackHandler {
        onBackPressed()
    }
    WebViewScreen(
        // The viewer is another host: the user's token is not sent to it
        token = viewModel.state.collectAsState().value.takeIf { loadUrl == url }.orEmpty(),
        url = loadUrl,
        onBackPress = onBack,
        showWebView = showWebView,
        title = title,
    )
}

@Composable
fun WebViewScreen(
    token: String,
    url: String?,
    onBackPress: () -> Unit,
    showWebView: Boolean,
    title: String? = null,
) {
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = title.orEmpty(),
                rightIconId = R.drawable.ic_arrow_right,
                backgroundColor = gray_12,
                onRightIconClick = onBackPress,
            )
        },
        containerColor = gray_12,
    ) { padding ->
        if (showWebView) {
            val safeUrl = url
            // A null address leaves the scaffold body empty rather than loading anything.
            if (safeUrl != null) {
                WebViewContent(
                    token = token,
                    url = safeUrl,
                    modifier = Modifier
                        .padding(padding)
                        .consumeWindowInsets(padding),
                )
            }
        }
    }
}

@Composable
fun WebViewContent(
    token: String,
    url: String,
    modifier: Modifier = Modifier,
) {
    // The header map goes with the request for url; for example token abc gives the header value
    // "Bearer abc".
    val state = rememberWebViewState(
        url = url,
        additionalHttpHeaders = mapOf("Authorization" to "Bearer $token"),
    )

    Box(
        modifier
            .fillMaxSize()
            .imePadding(),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner is shown only while the state reports the page as loading.
        if (state.isLoading) {
            WebViewLoading(state)
        }
        val client = AccompanistWebViewClient()
        // With captureBackPresses, the page's own history takes a back press first when it can go
        // back, ahead of the route's BackHandler.
        WebView(
            state = state,
            modifier = Modifier.fillMaxSize(),
            captureBackPresses = true,
            onCreated = remember {
                {
                    // Remembered with no keys, so JavaScript and DOM storage are switched on by
                    // the same lambda each time a view is created.
                    it.settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                    }
                }
            },
            client = client,
        )
        val context = LocalContext.current
        // Receipt pages are opened outside the app
        LaunchedEffect(state.lastLoadedUrl) {
            // Runs each time lastLoadedUrl changes; an address with the receipt prefix is passed
            // to whatever app handles ACTION_VIEW, while the web view keeps showing it.
            val lastLoadedUrl = state.lastLoadedUrl
            if (lastLoadedUrl != null && lastLoadedUrl.startsWith("https://app.company.example/receipt")) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(lastLoadedUrl)),
                )
            }
        }
    }
}

@Composable
private fun WebViewLoading(state: WebViewState) {
    // zIndex 10 keeps the spinner above the WebView, which is composed after it in the same Box.
    Box(modifier = Modifier.zIndex(10f), contentAlignment = Alignment.Center) {
        WelnovikLoading(modifier = Modifier.size(32.dp), strokeWidth = 2.dp)
        // The page icon, when the state has one, is drawn at 20dp inside the 32dp spinner.
        state.pageIcon?.asImageBitmap()?.let { image ->
            Image(
                bitmap = image,
                contentDescription = "page-icon",
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
