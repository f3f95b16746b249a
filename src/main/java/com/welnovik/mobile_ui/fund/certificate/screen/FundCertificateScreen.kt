/*
 * Shows a fund certificate and lets the user share it as an image. The route takes state and
 * dispatch from the view model, requests the certificate on first composition unless it is already
 * loaded, and builds the retry and share callbacks. The screen switches on the certificate's
 * DataState to show a failure view with retry, a loader, or the certificate itself. The
 * certificate is drawn inside a capturable modifier bound to the same CaptureController the route
 * holds, so sharing captures what is drawn and hands the bitmap to onCaptureAndShareImage. Both
 * the top bar icon and the bottom button call onBack.
 */
package com.welnovik.mobile_ui.fund.certificate.screen

import android.graphics.Bitmap
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ScrollState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.fund.model.FundCertificateUiModel
import com.welnovik.mobile_ui.bank.bankTransaction.amount.screen.component.FundCertificate
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView
import com.welnovik.mobile_ui.bank.common.helper.onCaptureAndShareImage
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.certificate.viewModel.FundCertificateContract
import com.welnovik.mobile_ui.fund.certificate.viewModel.FundCertificateViewModel
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import kotlinx.coroutines.launch

/**
 * With a null fundId no fetch event is ever dispatched, either on entry or on retry, so the state
 * keeps whatever the view model starts with.
 */
@Composable
fun FundCertificateRoute(
    viewModel: FundCertificateViewModel = hiltViewModel(),
    fundId: String?,
    onBack: () -> Unit
) {

    WelnovikStatusBar(color = gray_12)

    // The middle component returned by use is not needed here.
    val (state, _, dispatch) = use(viewModel)

    val scrollState = rememberScrollState()

    val captureController = rememberCaptureController()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // A plain local rather than remembered Compose state, so assigning it does not cause
    // recomposition and it starts as null again on every recomposition.
    var bitmap: Bitmap? = null
    val shareReceiptModalTitle = androidx.compose.ui.res.stringResource(R.string.fund_certiificate_share_title)

    // Capture only has content to record while the Success branch has attached the capturable
    // modifier; any exception from capturing or sharing is swallowed, so a failed share shows
    // nothing to the user.
    val onShareReceiptImage: () -> Unit = {
        coroutineScope.launch {
            val bitmapAsync = captureController.captureAsync()
            try {
                bitmap = bitmapAsync.await().asAndroidBitmap()

                bitmap?.let { bitmap ->
                    onCaptureAndShareImage(
                        bitmap,
                        context,
                        shareReceiptModalTitle
                    )
                }
            } catch (_: Throwable) {
                // capture or share failures are ignored
            }
        }
    }

    // Keyed on dispatch so the same lambda instance survives recompositions, which keeps onRetry
    // stable too.
    val onFetchCertificate = remember(dispatch) {
        { id: String? ->
            if (id != null) {
                dispatch(FundCertificateContract.Event.FetchFundCertificate(id))
            }
        }
    }



    // Fetch the certificate once unless it is already loaded
    LaunchedEffect(Unit) {
        // Runs once each time the route enters composition; if the view model already holds
        // Success (for example after coming back to this destination), no second request is made,
        // while Loading or Error triggers a fetch.
        if (state.certificate !is DataState.Success) {
            onFetchCertificate(fundId)
        }
    }

    // Retry goes through the same null check, so the error view's button does nothing when fundId
    // is null.
    val onRetry = remember(onFetchCertificate, fundId) {
        { onFetchCertificate(fundId) }
    }

    // Pass everything to the screen
    FundCertificateScreen(
        state = state,
        onBack = onBack,
        onTryFetchCertificateAgain = onRetry,
        onDownloadCertificate = onShareReceiptImage,
        scrollState = scrollState,
        captureController = captureController,

    )

    // Cleanup
    DisposableEffect(bitmap) {
        // Runs when the route leaves composition or the bitmap key changes, dropping the captured
        // bitmap reference.
        onDispose {
            bitmap = null
        }
    }
}

/**
 * Stateless: it only renders the given state and forwards user actions to the callbacks, which
 * keeps it usable from the preview.
 */
@Composable
fun FundCertificateScreen(
    state: FundCertificateContract.State,
    onBack: () -> Unit,
    onTryFetchCertificateAgain: () -> Unit,
    onDownloadCertificate: () -> Unit,
    scrollState: ScrollState,
    captureController: CaptureController
) {

    // imePadding lifts the whole scaffold, bars included, above the on-screen keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.fund_certificate_title),
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
                backgroundColor = gray_12,
            )
        },

        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(R.string.fund_certificate_button_text),
                onClick = onBack,
                type = WelnovikButtonType.OUTLINE,
                textColor = gray4,
                )
        },
        containerColor = gray_12
    ) { padding ->
        when (val data = state.certificate) {
            is DataState.Error -> {
                // Placed directly in the content slot without the scaffold padding.
                BankTransactionFailureView(
                    text = stringResource(R.string.fund_certificate_error_message),
                    onTryAgain = onTryFetchCertificateAgain,
                )
            }

            is DataState.Loading -> LoadingItem(color = gray_12)
            is DataState.Success -> {

                // Order matters: the scaffold padding comes before capturable and the 20 dp
                // padding after it, so the captured image holds the certificate with its 20 dp
                // margin but not the top or bottom bar.
                FundCertificate(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(padding)
                        .capturable(captureController)
                        .padding(20.dp),
                    certificate = data.data,
                    onDownloadCertificate = onDownloadCertificate,
                )
            }
        }
    }
}

/**
 * Feeds a Success state with the PREVIEW model and no-op callbacks, so only the certificate branch
 * is rendered.
 */
@Composable
fun FundCertificateScreenPrev() {
    PreviewWrapper {
    FundCertificateScreen(
        state = FundCertificateContract.State(
            certificate = DataState.Success(
                data = FundCertificateUiModel.PREVIEW)
        ),
        onBack = {},
        onTryFetchCertificateAgain = {},
        onDownloadCertificate = { },
        scrollState = rememberScrollState(),
        captureController = rememberCaptureController(),
        )}
}
