/*
 * Shows the receipt of a bank transfer and offers to share it as an image or as text, or to save
 * it. BankTransactionReceiptRoute reads state from two view models: the receipt one and a shared
 * bank account one. It waits until the account data has loaded with at least one account, requests
 * the receipt for the current transaction's uuid, and forwards one-off effects to the snackbar and
 * login callbacks. BankTransactionReceiptScreen holds the bitmap reference, the scaffold and the
 * share bottom sheet, and TransferReceiptContent lays out the receipt card. The sheet's open flag
 * lives in the receipt view model state, and it is changed only after the sheet animation
 * coroutine finishes.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikSignature
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.bank.model.BankAccountUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.component.ShareButtonsSection
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.component.TransactionAmountSection
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.component.TransactionDestinationAccountSection
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.component.TransactionReferenceIdSection
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel.BankTransactionReceiptContract
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel.BankTransactionReceiptViewModel
import com.welnovik.mobile_ui.bank.common.modal.shareReceipt.ShareReceiptModalContent
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountContract
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.bank.common.viewModel.account.CurrentBankTransactionData
import com.welnovik.mobile_ui.common.shareText
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use

import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Wires both view models to the stateless screen. Every effect and handler below is registered
 * only after the two early returns pass, so nothing is fetched, logged or intercepted until an
 * account is available.
 */
@Composable
internal fun BankTransactionReceiptRoute(
    viewModel: BankTransactionReceiptViewModel = hiltViewModel(),
    bankAccountViewModel: BankAccountViewModel,
    onRelaunchHome: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    // Uses gray_12, the same colour passed to the top bar and the scaffold container, so the
    // status bar blends into the screen.
    WelnovikStatusBar(color = gray_12)

    // The effect stream of the bank account view model is discarded here; only its state and
    // dispatcher are used.
    val (state, effect, dispatch) = use(viewModel)
    val (bankAccountState, _, bankAccountDispatch) = use(bankAccountViewModel)
    val scrollState = rememberScrollState()

    // Until the account data is Success, the route renders nothing at all, not even the top bar or
    // a loading indicator.
    if (bankAccountState.accountWithOnb !is DataState.Success) return

    // An empty account list also ends composition here, because the first account is required as
    // the source account on the receipt.
    val sourceAccountInfo =
        bankAccountState.accountWithOnb.data.accounts.firstOrNull() ?: return

    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the share sheet has no half-open stop and opens straight to
    // full height.
    val shareSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Back and the close icon share this handler. It reports the finished transfer, clears the
    // current transaction in the shared account view model, and then relaunches home.
    val onBackPressed = remember(dispatch, bankAccountDispatch, onRelaunchHome) {
        {
            dispatch(BankTransactionReceiptContract.Event.OnBankTransferFinishedClickEvent)
            bankAccountDispatch(BankAccountContract.Event.ClearCurrentTransaction)
            onRelaunchHome()
        }
    }

    // The state is one of the keys, so a new lambda is built whenever the receipt state changes,
    // and toggleShareReceiptSheet always receives the latest state. The show argument is used only
    // in the dispatch after the animation, not by the animation call.
    val onToggleShareReceiptSheet: (Boolean) -> Unit = remember(scope, state, shareSheetState, dispatch) {
        { show: Boolean ->
            // Step 1: launch animation
            scope.launch {
                toggleShareReceiptSheet(state, shareSheetState)
            }.invokeOnCompletion {
                // runs on cancellation too, so the state is updated either way
                // Step 2: update state after animation completes
                dispatch(BankTransactionReceiptContract.Event.OnToggleModal(show))
            }
        }
    }

    // Both receipt effect types map directly onto host callbacks; the view model does no
    // navigation of its own.
    effect.collectInLaunchedEffect {
        when (it) {
            is BankTransactionReceiptContract.Effect.OnDisplayMessage -> {
                onDisplayMessage(SnackbarMessage(it.message))
            }

            is BankTransactionReceiptContract.Effect.OnNavigateToLogin -> {
                onNavigateToLogin()
            }
        }
    }

    // Keyed on the transaction, this re-runs whenever the shared transaction changes. A null
    // transaction or a null uuid dispatches nothing. For example, after onBackPressed clears the
    // transaction, the effect restarts but does not fetch again.
    LaunchedEffect(bankAccountState.currentBankTransactionData.transaction) {
        bankAccountState.currentBankTransactionData.transaction?.transactionUuid?.let {
            dispatch(BankTransactionReceiptContract.Event.FetchReceipt(it))
        }
    }

    // The Unit key makes this fire once each time this point enters composition. If the account
    // state leaves Success and later returns, the visit event is sent again.
    LaunchedEffect(Unit) {
        dispatch(BankTransactionReceiptContract.Event.SubmitVisitEvent)
    }

    // Routes the system back gesture through the same handler as the close icon, so the current
    // transaction is cleared either way.
    BackHandler {
        onBackPressed()
    }

    BankTransactionReceiptScreen(
        sourceAccountInfo = sourceAccountInfo,
        showShareReceiptModal = state.showShareReceiptModal,
        currentBankTransactionData = bankAccountState.currentBankTransactionData,
        receipt = state.receipt,
        profile = bankAccountState.profile,
        onBack = onBackPressed,
        onCopyToClipboard = onCopyToClipboard,
        onToggleShareReceiptSheet = onToggleShareReceiptSheet,
        onDisplayMessage = onDisplayMessage,
        sheetState = shareSheetState,
        scrollState = scrollState
    )
}

/**
 * Stateless apart from the bitmap reference and the coroutine scope, so the share-sheet flag and
 * the receipt data must come from the caller.
 */
@Composable
fun BankTransactionReceiptScreen(
    sourceAccountInfo: BankAccountUiModel,
    showShareReceiptModal: Boolean,
    currentBankTransactionData: CurrentBankTransactionData,
    receipt: DataState<BankTransactionUiModel>,
    profile: DataState<ProfileUiModel>,
    onBack: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onToggleShareReceiptSheet: (Boolean) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    sheetState: SheetState,
    scrollState: ScrollState
) {
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    val context = LocalContext.current
    // This is remembered, so the held bitmap is kept across recompositions.
    val bitmap = remember { Ref.ObjectRef<Bitmap?>() }

    // stringResource is composable and cannot be called inside the launched lambdas below, so both
    // strings are resolved during composition and captured.
    val shareReceiptModalTitle = stringResource(R.string.bank_receipt_modal_title)
    val saveReceiptSuccessfully = stringResource(R.string.bank_receipt_save_receipt_success_message)

    // shareReceiptImage and saveReceipt receive the same bitmap reference, view and context, so
    // both work from the one remembered holder.
    val onShareReceiptImage: () -> Unit = {
        scope.launch {
            shareReceiptImage(
                bitmap = bitmap,
                view = view,
                onToggleShareReceiptSheet = onToggleShareReceiptSheet,
                context = context,
                shareReceiptModalTitle = shareReceiptModalTitle
            )
        }
    }

    val onSaveReceipt: () -> Unit = {
        scope.launch {
            saveReceipt(
                bitmap = bitmap,
                view = view,
                onToggleShareReceiptSheet = onToggleShareReceiptSheet,
                onDisplayMessage = onDisplayMessage,
                saveReceiptSuccessfully = saveReceiptSuccessfully,
                context = context,
            )
        }
    }

    // Shares the given text with the modal title, then asks for the sheet to close through the
    // animated toggle.
    val onShareText = remember(context, shareReceiptModalTitle, onToggleShareReceiptSheet) {
        { text: String ->
            context.shareText(text = text, title = shareReceiptModalTitle)
            onToggleShareReceiptSheet(false)
        }
    }

    // The when has no else branch, so IBAN and CARD are the only cases the compiler accepts for
    // the title; a new TransactionType subtype would fail to compile here.
    val screenTitle = when (currentBankTransactionData.type) {
        is TransactionType.IBAN -> stringResource(R.string.transfer_amount_title_iban)
        is TransactionType.CARD -> stringResource(R.string.transfer_amount_title_card)
    }

    // The remembered reference never changes identity, so this effect starts once per time the
    // screen enters composition. The result of BitmapReleaseEffect serves as the dispose handler
    // when the screen leaves.
    DisposableEffect(bitmap) {
        BitmapReleaseEffect(bitmap)
    }

    Scaffold(
        topBar = {
            AnimatedVisibility(visible = !showShareReceiptModal) {
                WelnovikTopBar(
                    title = screenTitle,
                    rightIconId = R.drawable.ic_close_black,
                    onRightIconClick = onBack,
                    backgroundColor = gray_12
                )
            }
        },
        containerColor = gray_12,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // SignatureView is the first child of the Box, so the receipt content drawn after it
            // sits on top.
            AnimatedVisibility(visible = showShareReceiptModal) {
                SignatureView()
            }
            // Loading shows a spinner and Error leaves the area empty; only the top bar, with its
            // close icon, stays usable in that case.
            when (receipt) {
                is DataState.Loading -> LoadingItem()
                is DataState.Success -> {
                    // Opening the sheet always passes true, whereas the dismiss paths below pass
                    // false.
                    val onShareReceipt = remember(onToggleShareReceiptSheet) {
                        { onToggleShareReceiptSheet(true) }
                    }
                    TransferReceiptContent(
                        padding = padding,
                        sourceAccountInfo = sourceAccountInfo,
                        currentBankTransactionData = currentBankTransactionData,
                        receipt = receipt.data,
                        profile = profile,
                        showShareReceiptModal = showShareReceiptModal,
                        onCopyToClipboard = onCopyToClipboard,
                        onShareReceipt = onShareReceipt,
                        onSaveReceipt = onSaveReceipt,
                        scrollState = scrollState,
                        modifier = Modifier
                    )
                }

                is DataState.Error -> {}
            }
        }

        // The bottom sheet is composed only while the flag is set. Because the flag changes after
        // the animation completes, the sheet stays in composition for the whole closing animation.
        if (showShareReceiptModal) {
            val receiptAsText = ""
            // Swiping or tapping outside the sheet goes through the same animated toggle, with
            // false, as the share actions do.
            val onDismiss = remember(onToggleShareReceiptSheet) {
                { onToggleShareReceiptSheet(false) }
            }
            WelnovikBottomSheet(
                sheetState = sheetState,
                title = shareReceiptModalTitle,
                onDismiss = onDismiss,
                backgroundColor = gray_12
            ) {
                // Keyed on onShareText, so the share callback is rebuilt only when that handler
                // changes.
                val onShare = remember(onShareText) {
                    { onShareText(receiptAsText) }
                }
                ShareReceiptModalContent(
                    onShareReceiptImage = onShareReceiptImage,
                    onShareReceiptText = onShare,
                    onSaveReceipt = onSaveReceipt
                )
            }
        }
    }
}

/**
 * Lays out the receipt card: the amount, the destination, and the reference id, separated by
 * dividers, with the share row below them.
 */
@Composable
fun TransferReceiptContent(
    padding: PaddingValues,
    sourceAccountInfo: BankAccountUiModel,
    currentBankTransactionData: CurrentBankTransactionData,
    receipt: BankTransactionUiModel,
    profile: DataState<ProfileUiModel>,
    showShareReceiptModal: Boolean,
    onCopyToClipboard: (String) -> Unit,
    onShareReceipt: () -> Unit,
    onSaveReceipt: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier
) {
    // The scaffold padding is applied outside the scroll, while the 20dp padding is applied inside
    // it. As a result, the 20dp margin scrolls with the content rather than staying fixed.
    Column(
        modifier = modifier
            .padding(padding)
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WelnovikCard(
            cornerRadius = 12.dp,
            elevation = 2.dp
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // The pattern image is the first child of the Box, fills the card width and takes
                // its height from its aspect ratio. The column below is drawn over it.
                Image(
                    painter = painterResource(id = R.drawable.img_bank_receipt_pattern),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TransactionAmountSection(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 20.dp),
                        receipt = receipt,
                    )

                    HorizontalDivider(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 20.dp),
                        color = gray_7
                    )

                    // The type is passed separately even though the full
                    // currentBankTransactionData is also passed.
                    TransactionDestinationAccountSection(
                        receipt = receipt,
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 20.dp),
                        profile = profile,
                        sourceAccount = sourceAccountInfo,
                        currentBankTransactionData = currentBankTransactionData,
                        type = currentBankTransactionData.type
                    )

                    HorizontalDivider(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 20.dp),
                        color = gray_7
                    )

                    // The reference id section gets the copy callback, so it is the only place in
                    // this card that writes to the clipboard.
                    TransactionReferenceIdSection(
                        receipt = receipt,
                        type = currentBankTransactionData.type,
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 20.dp),
                        onCopyToClipboard = onCopyToClipboard,
                    )

                    // Unlike the two dividers above, this one has no horizontal padding, so it
                    // spans the full card width.
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 20.dp),
                        color = gray_7
                    )

                    // While the share sheet is open the share buttons are swapped for
                    // WelnovikSignature, animated on the same flag.
                    AnimatedContent(
                        targetState = showShareReceiptModal, label = "showShareReceiptModal"
                    ) { shareModalIsVisible ->
                        if (!shareModalIsVisible) {
                            // These buttons open the share sheet or save directly; saving does not
                            // need the sheet to be open.
                            ShareButtonsSection(
                                modifier = Modifier.padding(20.dp),
                                onShareReceipt = onShareReceipt,
                                onSaveReceipt = onSaveReceipt
                            )
                        } else WelnovikSignature()
                    }
                }
            }
        }
    }
}

/**
 * The preview uses the models' preview values.
 */
@Preview
@Composable
private fun TransferReceiptScreenPrev() {
    // The profile is wrapped in DataState.Success, so the preview shows the loaded branch of that
    // section.
    PreviewWrapper {
        TransferReceiptContent(
            padding = PaddingValues(),
            sourceAccountInfo = BankAccountUiModel.PREVIEW,
            currentBankTransactionData = CurrentBankTransactionData.PREVIEW,
            receipt = BankTransactionUiModel.PREVIEW,
            modifier = Modifier,
            profile = DataState.Success(ProfileUiModel.PREVIEW),
            showShareReceiptModal = false,
            onCopyToClipboard = {},
            onShareReceipt = {},
            onSaveReceipt = {},
            scrollState = rememberScrollState(),
        )
    }
}
