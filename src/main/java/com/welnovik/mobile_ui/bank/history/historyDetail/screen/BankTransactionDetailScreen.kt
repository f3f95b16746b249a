/*
 * Shows one bank transaction as a receipt and lets the user share it as an image or as text, or
 * save it as an image. The route takes state and a dispatcher from the view model, creates the
 * scroll and bottom-sheet state, and builds one toggle callback that animates the sheet and then
 * dispatches OnToggleModal. The screen draws everything from that state. While
 * showShareReceiptModal is true, the top bar is hidden, a signature view appears and the sheet
 * offers three actions. Each action captures or sends, then closes the sheet through the same
 * toggle.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.screen

import android.graphics.Bitmap
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.drawToBitmap
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackBarMessageType
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.mobile_ui.bank.common.helper.onCaptureAndSave
import com.welnovik.mobile_ui.bank.common.helper.onCaptureAndShareImage
import com.welnovik.mobile_ui.bank.common.modal.shareReceipt.ShareReceiptModalContent
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.SignatureView
import com.welnovik.mobile_ui.bank.history.historyDetail.screen.component.ReceiptContent
import com.welnovik.mobile_ui.bank.history.historyDetail.viewModel.BankTransactionDetailContract
import com.welnovik.mobile_ui.bank.history.historyDetail.viewModel.BankTransactionDetailViewModel
import com.welnovik.mobile_ui.common.shareText
import com.welnovik.mobile_ui.common.util.use
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BankTransactionDetailRoute(
    viewModel: BankTransactionDetailViewModel = hiltViewModel(),
    transaction: BankTransactionItemUiModel?,
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    WelnovikStatusBar(gray_12)
    // Only the state and the dispatch function are taken from what use returns; the middle value
    // is dropped.
    val (state, _, dispatch) = use(viewModel)
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partial state makes show() open the sheet straight to full height.
    val shareSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The key list holds state, so a new lambda is built on each state change and always reads the
    // current flag. For example, with the flag false, calling it with true runs show(); once that
    // coroutine completes or is cancelled, OnToggleModal(true) is dispatched.
    val onToggleShareReceiptSheet: (Boolean) -> Unit =
        remember(coroutineScope, state, shareSheetState, dispatch) {
            { show: Boolean ->
                coroutineScope.launch {
                    // Whether to hide or show is chosen from the current flag, not from the show
                    // argument; the argument only goes into the dispatched event.
                    if (state.showShareReceiptModal) shareSheetState.hide()
                    else shareSheetState.show()
                }.invokeOnCompletion { dispatch(BankTransactionDetailContract.Event.OnToggleModal(show)) }
            }
        }
    BankTransactionDetailScreen(
        state = state,
        transaction = transaction,
        onBack = onBack,
        onToggleShareReceiptSheet = onToggleShareReceiptSheet,
        onDisplayMessage = onDisplayMessage,
        scrollState = scrollState,
        sheetState = shareSheetState,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BankTransactionDetailScreen(
    state: BankTransactionDetailContract.State,
    transaction: BankTransactionItemUiModel?,
    onBack: () -> Unit,
    onToggleShareReceiptSheet: (Boolean) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    scrollState: ScrollState,
    sheetState: SheetState,
) {
    // This scope runs the capture actions, separate from the route's scope that animates the
    // sheet.
    val coroutineScope = rememberCoroutineScope()
    val view: View = LocalView.current
    val context = LocalContext.current
    // This is a plain local, not remembered, so each recomposition starts it at null; the capture
    // lambdas and the DisposableEffect below write it.
    var bitmap: Bitmap? = null

    // This string serves as both the share chooser title and the sheet title.
    val capturedImageAndShare = stringResource(id = R.string.bank_receipt_modal_title)
    val saveReceiptSuccessfully = stringResource(id = R.string.bank_receipt_save_receipt_success_message)
    val onShareReceiptImage: () -> Unit = {
        coroutineScope.launch {
            // drawToBitmap captures the hosting view as it is drawn at that moment, with the top
            // bar hidden and the signature view shown, because the flag is true while the sheet is
            // open.
            bitmap = view.drawToBitmap()
            bitmap?.let {
                onCaptureAndShareImage(it, context, capturedImageAndShare)
            }
            // The sheet is asked to close only after the share call has returned.
            onToggleShareReceiptSheet(false)
        }
    }

    // The order is capture, save, close the sheet, then show the success snackbar.
    val onSaveReceipt: () -> Unit = {
        coroutineScope.launch {
            bitmap = view.drawToBitmap()
            bitmap?.let { onCaptureAndSave(it, context) }
            onToggleShareReceiptSheet(false)
            onDisplayMessage(
                SnackbarMessage(
                    message = saveReceiptSuccessfully,
                    type = SnackBarMessageType.SUCCESS
                )
            )
        }
    }
    // Text sharing needs no capture, so it runs directly instead of in a coroutine.
    val onShareText = remember(context, capturedImageAndShare, onToggleShareReceiptSheet) {
        { text: String ->
            context.shareText(text, capturedImageAndShare)
            onToggleShareReceiptSheet(false)
        }
    }
    Scaffold(
        topBar = {
            AnimatedVisibility(
                visible = !state.showShareReceiptModal
            ) {
                WelnovikTopBar(
                    title = stringResource(R.string.bank_transaction_history_detail_screen),
                    rightIconId = R.drawable.ic_arrow_right,
                    onRightIconClick = onBack,
                    backgroundColor = gray_12
                )
            }
        },
        containerColor = gray_12
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            AnimatedVisibility(visible = state.showShareReceiptModal) {
                SignatureView()
            }

            // The scaffold padding sits outside the scroll, so the bars' insets stay fixed while
            // the inner 20dp padding scrolls with the receipt.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The receipt is told whether the share sheet is open.
                ReceiptContent(
                    transaction = transaction,
                    showShareReceiptModal = state.showShareReceiptModal,
                    onToggleShareReceiptSheet = onToggleShareReceiptSheet,
                    modifier = Modifier
                )
            }
        }

        // The flag is set to false only after hide() finishes, so the sheet stays composed long
        // enough to animate out.
        if (state.showShareReceiptModal) {
            val receiptAsText = ""
            // Dismissing the sheet by swiping or tapping outside goes through the same toggle with
            // false.
            val onHideSheet = remember(onToggleShareReceiptSheet) { { onToggleShareReceiptSheet(false) } }
            WelnovikBottomSheet(
                sheetState = sheetState,
                title = capturedImageAndShare,
                onDismiss = onHideSheet,
                backgroundColor = gray_12
            ) {
                // This binds receiptAsText to onShareText so the modal gets a callback with no
                // arguments.
                val onShareReceiptText = remember(onShareText) { { onShareText(receiptAsText) } }
                ShareReceiptModalContent(
                    onShareReceiptImage = onShareReceiptImage,
                    onShareReceiptText = onShareReceiptText,
                    onSaveReceipt = onSaveReceipt
                )
            }
        }
    }

    // The key is the bitmap value read during composition; on dispose, the local is set to null so
    // it no longer holds the captured image.
    DisposableEffect(bitmap) {
        onDispose {
            bitmap = null
        }
    }
}

@Preview
@Composable
private fun BankTransactionReceiptScreePrev() {
    // The preview draws only an empty PreviewWrapper, not the screen.
    PreviewWrapper {}
}
