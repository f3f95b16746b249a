/*
 * Shows a PDF in a scaffold with a top bar that downloads or closes, and an optional bottom close
 * button. The route reads token and downloaded-file state from the view model and sends it events
 * through dispatch. The screen renders the viewer only once a token is present. When the state
 * gains a downloaded file, it is handed to an external app. Every close path runs the same
 * sequence: hide the viewer, dispatch InvalidatePdfFile, then call onBack.
 */
package com.welnovik.mobile_ui.common.pdfView

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.fileview.WelnovikPdfViewer
import com.welnovik.designSystem.fileview.openPdfWithExternalApp
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.mobile_ui.common.util.use

@Composable
internal fun PdfViewRoute(
    modifier: Modifier = Modifier,
    url: String?,
    viewModel: PdfViewViewModel = hiltViewModel(),
    onBack: () -> Unit,
    hideBottomCloseButton: Boolean = false,
    title: String? = null
) {
    // Only onBackPressed writes this, always to false, so once closed the viewer stays hidden for
    // the rest of this composition.
    var showPdfView by remember { mutableStateOf(true) }
    val (state, _, dispatch) = use(viewModel = viewModel)

    val context = LocalContext.current
    // Keyed on dispatch and onBack, so the lambda is rebuilt only when those change. It still
    // writes the current showPdfView because it writes through the state delegate.
    val onBackPressed = remember(dispatch, onBack) {
        {
            showPdfView = false
            dispatch(PdfViewContract.Event.InvalidatePdfFile)
            onBack()
        }
    }
    BackHandler { onBackPressed() }
    // Reruns only when downloadedFile changes, so emitting an equal file again does not reopen it;
    // null is skipped.
    LaunchedEffect(state.downloadedFile) {
        state.downloadedFile?.let { openPdfWithExternalApp(context, state.downloadedFile) }
    }
    // A null token becomes an empty string, which keeps the viewer hidden. The download lambda
    // ignores its String argument, uses the route's url, and dispatches nothing when url is null.
    PdfViewScreen(
        modifier = modifier,
        token = state.token.orEmpty(),
        url = url,
        title = title,
        showPdfView = showPdfView,
        downloadPdf = {
            if (url != null) dispatch(PdfViewContract.Event.DownloadPdfFile(url))
        },
        hideBottomCloseButton = hideBottomCloseButton,
        onClose = onBackPressed
    )
}

@Composable
fun PdfViewScreen(
    modifier: Modifier = Modifier,
    token: String,
    url: String?,
    title: String?,
    showPdfView: Boolean,
    downloadPdf: (String) -> Unit,
    hideBottomCloseButton: Boolean,
    onClose: () -> Unit,
) {

    // The left download icon calls downloadPdf only for a non-null url; the right arrow icon
    // closes.
    Scaffold(
        modifier = modifier,
        topBar = {
            WelnovikTopBar(
                title = title.orEmpty(),
                rightIconId = R.drawable.ic_arrow_right,
                leftIconId = R.drawable.ic_download,
                onRightIconClick = onClose,
                onLeftClick = {
                    if (url != null) downloadPdf.invoke(url)
                },
                backgroundColor = gray_12
            )
        },
        bottomBar = {
            if (!hideBottomCloseButton) {
                // Left out entirely when hideBottomCloseButton is true, so the top bar icon and
                // back remain the ways to close.
                WelnovikBottomButton(
                    text = stringResource(R.string.pma_onboarding_prx_button),
                    type = WelnovikButtonType.OUTLINE,
                    textColor = gray4,
                    onClick = onClose
                )
            }
        },
        containerColor = gray_12
    ) { innerPadding ->
        if (showPdfView) {
            // For example, while the token is still empty the body stays blank even though
            // showPdfView is true.
            if (token.isNotEmpty()) {
                WelnovikPdfViewer(
                    modifier = Modifier
                        .padding(innerPadding)
                        .consumeWindowInsets(innerPadding),
                    url = url,
                    token = token
                )
            }
        }
    }
}

@Preview
@Composable
private fun PdfViewScreenPreview() {
    PreviewWrapper {
        // The empty token here means the preview shows only the top and bottom bars.
        PdfViewScreen(
            modifier = Modifier,
            url = "www",
            title = "fdf",
            showPdfView = true,
            downloadPdf = {},
            hideBottomCloseButton = false,
            onClose = {},
            token = ""
        )
    }
}
