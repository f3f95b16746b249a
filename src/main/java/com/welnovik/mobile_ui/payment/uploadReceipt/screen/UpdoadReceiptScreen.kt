/*
 * Runs the receipt-upload step of a payment. A route composable connects a view model to a
 * stateless screen, and the screen lays out the amount, the receipt form and a submit button. User
 * actions (picking an image, choosing a bank account or date, typing a tracking number,
 * submitting) travel up as lambdas that dispatch contract events. The view-model state travels
 * back down as parameters, and one-shot effects become snackbar messages or navigation callbacks.
 * Date-picker visibility, scroll position and sheet animation state live in the route, while
 * bank-account sheet visibility comes from the view-model state.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.screen

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackBarMessageType
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.payment.paymentMethod.screen.PaymentAmountRow
import com.welnovik.mobile_ui.payment.uploadReceipt.screen.component.UploadReceiptContent
import com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.ReceiptInfo
import com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.UploadReceiptContract
import com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.UploadReceiptViewModel
import ir.huri.jcal.JalaliCalendar
import kotlinx.coroutines.launch

/**
 * Stateful entry point. It builds every callback the screen needs and wraps each in remember,
 * keyed on what it captures, so that recomposition reuses stable lambdas. The view model supplies
 * state and effects, and id, paymentMethodInfo and the navigation callbacks come from the caller.
 */
@Composable
fun UploadReceiptRoute(
    viewModel: UploadReceiptViewModel = hiltViewModel(),
    id: String,
    title: String,
    bankAccounts: List<FundBankAccountItemUiModel>,
    paymentMethodInfo: PaymentMethodInfoUiModel?,
    onNavigateToLogin: () -> Unit,
    popUpPaymentFlow: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onRelaunchToHistoryScreen: () -> Unit,
    onRelaunchToPmaHistoryDetail: (id: String) -> Unit
) {

    // Gives the status bar the same gray_12 colour as the Scaffold container and top bar, so the
    // top of the screen reads as one surface.
    WelnovikStatusBar(color = gray_12)

    // Destructures into the current UI state, the stream of one-shot effects and the function that
    // sends events to the view model.
    val (uiState, effect, dispatcher) = use(viewModel)

    val coroutineScope = rememberCoroutineScope()

    val bankAccountSheetState =
        rememberModalBottomSheetState()
    val scrollState = rememberScrollState()

    val focusManager = LocalFocusManager.current

    // Clearing focus takes focus away from any text field, which hides the soft keyboard.
    val closeKeyboard = remember(focusManager) {
        {
            focusManager.clearFocus()
        }
    }

    // Animates the sheet first, then reports the new visibility once the animation has finished.
    val onToggleBankAccountSheet: (Boolean) -> Unit = remember(
        coroutineScope,
        uiState,
        bankAccountSheetState,
        dispatcher
    ) {
        { show: Boolean ->
            coroutineScope.launch {
                // Picks the animation from the view-model flag, not from the show argument. The
                // lambda is keyed on uiState, so it always reads the flag as of the latest
                // recomposition.
                if (uiState.showBankAccountSheet) {
                    bankAccountSheetState.hide()
                } else {
                    bankAccountSheetState.show()
                }
            }.invokeOnCompletion {
                // invokeOnCompletion also runs when the coroutine is cancelled, so the view model
                // receives the new visibility even if the animation is interrupted.
                dispatcher(UploadReceiptContract.Event.OnToggleBankAccountSheet(show))
            }
        }
    }

    // stringResource is a composable call and cannot run inside the suspend effect handler, so the
    // messages are resolved here and captured by it.
    val errorUploadMessage = stringResource(R.string.error_uploading_receipt)
    val errorSubmitMessage = stringResource(R.string.error_submitting_receipt)
    val successSubmitMessage = stringResource(R.string.success_submitting_receipt)
    val onEffect: suspend (UploadReceiptContract.Effect) -> Unit = remember(
        onDisplayMessage,
        errorUploadMessage,
        onNavigateToLogin,
        successSubmitMessage,
        paymentMethodInfo,
        onRelaunchToHistoryScreen,
        onRelaunchToPmaHistoryDetail,
        id,
        errorSubmitMessage
    ) {
        { effect: UploadReceiptContract.Effect ->
            when (effect) {

                is UploadReceiptContract.Effect.FailureInUploadingReceiptImage -> {
                    onDisplayMessage(
                        SnackbarMessage(message = errorUploadMessage)
                    )

                }

                is UploadReceiptContract.Effect.OnNavigateToLogin -> {
                    // Login navigation is left to the caller. The route only forwards the request.
                    onNavigateToLogin()
                }

                is UploadReceiptContract.Effect.OnDisplayMessage -> {
                    onDisplayMessage(
                        SnackbarMessage(
                            message = effect.message
                        )
                    )
                }

                is UploadReceiptContract.Effect.SuccessInSubmittingReceipt -> {
                    onDisplayMessage(
                        SnackbarMessage(
                            message = successSubmitMessage,
                            type = SnackBarMessageType.SUCCESS
                        )
                    )

                    // Navigation depends on the invest type. For example, "PMA" opens the history
                    // detail for the route's id. A null paymentMethodInfo or any other type shows
                    // only the success message and stays on this screen.
                    when (paymentMethodInfo?.uploadReceiptInvestType) {
                        "FUND" -> onRelaunchToHistoryScreen()
                        "PMA" -> onRelaunchToPmaHistoryDetail(id)
                    }
                }

                is UploadReceiptContract.Effect.ErrorInSubmittingReceipt -> {
                    onDisplayMessage(
                        SnackbarMessage(
                            message = errorSubmitMessage
                        )
                    )
                }

                is UploadReceiptContract.Effect.ShowMessage -> {
                    onDisplayMessage(
                        SnackbarMessage(
                            message = effect.message,
                            type = SnackBarMessageType.MESSAGE
                        )
                    )
                }
            }
        }
    }

    // Hands the handler to the effect stream. onEffect is a suspend lambda, so each effect is
    // processed in a coroutine.
    effect.collectInLaunchedEffect(
        onEffect
    )


    // The only state owned by this route. It pairs the MutableState with a remembered setter, so
    // the screen gets both the state object and a stable toggle callback.
    val (showDatePicker, onToggleDatePicker) = remember { mutableStateOf(false) }.run {
        remember { { show: Boolean ->
            this.value = show
        } }.let {
            this to it
        }
    }

    val context = LocalContext.current

    // The photo picker returns a content Uri, or null when the user backs out without choosing.
    val photoPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = remember(paymentMethodInfo, context, dispatcher, title) {
            { uri: Uri? ->
                if (uri != null && paymentMethodInfo != null) {

                    // If the permission call throws, for example because the Uri cannot be
                    // persisted, it is logged and neither event below is dispatched, so the picked
                    // image is dropped silently.
                    try {
                        context.contentResolver.apply {
                            // Asks for a persistable read grant so the Uri can still be read after
                            // this result callback returns.
                            takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }

                        with(paymentMethodInfo) {
                            // Sends the image with the payment's uuid and invest type.
                            dispatcher(
                                UploadReceiptContract.Event.UploadReceiptImage(
                                    uri,
                                    uuid,
                                    uploadReceiptInvestType
                                )
                            )

                            // Dispatched straight after the upload event, in the same callback,
                            // with the route's id as fundId.
                            dispatcher(
                                UploadReceiptContract.Event.OnBuyFundSubmitReceiptClickEvent(
                                    fundId = id,
                                )
                            )

                        }
                    } catch (e: Exception) {
                        Log.d("PhotoPicker", "UploadReceiptRoute: $e")
                    }
                }
            }
        }
    )

    UploadReceiptScreen(
        title = title,
        bankAccounts = bankAccounts,
        receiptInfo = uiState.receiptInfo,
        paymentMethodInfo = paymentMethodInfo,
        scrollState = scrollState,
        onLaunchPhotoPicker = remember(photoPicker) {
            {
                // ImageOnly limits the picker to images and leaves videos out.
                photoPicker.launch(
                    PickVisualMediaRequest(
                        mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
        },
        onRegisterReceiptClick = remember(closeKeyboard, paymentMethodInfo, dispatcher) {
            {
                // Hides the keyboard before submitting, so a field being edited loses focus before
                // the request starts.
                closeKeyboard()
                // With no payment info the click only closes the keyboard and dispatches nothing.
                paymentMethodInfo?.let {
                    with(it) {
                        dispatcher(
                            UploadReceiptContract.Event.OnRegisterReceiptClick(
                                uuid = uuid,
                                amount = amount,
                                investType = uploadReceiptInvestType
                            )
                        )
                    }
                }
            }
        },
        popUpPaymentFlow = popUpPaymentFlow,
        sheetState = bankAccountSheetState,
        onSelectBankAccount = remember(onToggleBankAccountSheet, dispatcher) {
            { bankAccount ->
                onToggleBankAccountSheet(false)
                // The sheet-hide call above starts an asynchronous animation, so the selected
                // account is dispatched right away. The visibility event arrives later, when that
                // animation completes.
                dispatcher(
                    UploadReceiptContract.Event.SetDestinationBankAccount(
                        bankAccount = bankAccount
                    )
                )
            }
        },
        showBankAccountSheet = uiState.showBankAccountSheet,
        onToggleBankAccountSheet = onToggleBankAccountSheet,
        showDatePicker = showDatePicker,
        onToggleDatePicker = onToggleDatePicker,
        onTrackingNumberChanged = remember(dispatcher) {
            { trackingNumber ->
                dispatcher(
                    UploadReceiptContract.Event.OnTrackingNumberChanged(
                        trackingNumber
                    )
                )
            }
        },
        onConfirmSelectedDate = remember(dispatcher) {
            { date ->
                onToggleDatePicker(false)
                // The dialog is closed locally first, and the chosen Jalali date then goes to the
                // view model.
                dispatcher(UploadReceiptContract.Event.SetReceiptDate(date))
            }
        },
        uploading = uiState.upload,
        onDismissUploadedReceiptPhoto = remember(dispatcher) {
            { dispatcher(UploadReceiptContract.Event.OnCancelUploadReceiptPhoto) }
        },
        submitStatus = uiState.submitReceipt

    )

}

/**
 * Stateless layout. Everything it shows and every action it raises comes from its parameters,
 * which lets the preview below drive it with fixed values and no-op lambdas.
 */
@Composable
fun UploadReceiptScreen(
    title: String,
    bankAccounts: List<FundBankAccountItemUiModel>,
    receiptInfo: ReceiptInfo,
    paymentMethodInfo: PaymentMethodInfoUiModel?,
    scrollState: ScrollState,
    onLaunchPhotoPicker: () -> Unit,
    onRegisterReceiptClick: () -> Unit,
    popUpPaymentFlow: () -> Unit,
    sheetState: SheetState,
    onSelectBankAccount: (FundBankAccountItemUiModel) -> Unit,
    showBankAccountSheet: Boolean,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    showDatePicker: MutableState<Boolean>,
    onToggleDatePicker: (Boolean) -> Unit,
    onTrackingNumberChanged: (String) -> Unit,
    onConfirmSelectedDate: (JalaliCalendar) -> Unit,
    uploading: DataStateEmpty<Unit>,
    onDismissUploadedReceiptPhoto: () -> Unit,
    submitStatus: DataStateEmpty<Unit>
) {


    // imePadding lifts the whole Scaffold, bottom button included, above the soft keyboard while
    // the tracking-number field is being edited.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.pre_payment),
                onLeftClick = popUpPaymentFlow,
                backgroundColor = gray_12,
                leftIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(R.string.register),
                onClick = onRegisterReceiptClick,
                textColor = Color.White,
                isLoading = submitStatus is DataStateEmpty.Loading
            )
        },
        containerColor = gray_12
    ) { paddingValues ->
        WelnovikCard(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .padding(
                    horizontal = 20.dp,
                    vertical = 32.dp
                )
        ) {

            // Scrolls with the state hoisted into the route, so the scroll position lives in the
            // route rather than in this column.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxWidth()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The amount row and its divider appear only when both paymentMethodInfo and its
                // amount are non-null. Otherwise the form starts at the top of the card.
                paymentMethodInfo?.amount?.let {
                    PaymentAmountRow(
                        amount = it,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 44.dp)
                    )

                    HorizontalDivider(
                        modifier = Modifier.padding(bottom = 20.dp),
                        color = gray_7
                    )
                }

                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Passes the sheet, date-picker, photo and tracking-number wiring through
                    // unchanged. The form itself is laid out by this component.
                    UploadReceiptContent(
                        title = title,
                        bankAccounts = bankAccounts,
                        receiptInfo = receiptInfo,
                        sheetState = sheetState,
                        showBankAccountSheet = showBankAccountSheet,
                        onToggleBankAccountSheet = onToggleBankAccountSheet,
                        onSelectBankAccount = onSelectBankAccount,
                        showDatePicker = showDatePicker,
                        onToggleDatePicker = onToggleDatePicker,
                        onConfirmSelectedDate = onConfirmSelectedDate,
                        onLaunchPhotoPicker = onLaunchPhotoPicker,
                        onTrackingNumberChanged = onTrackingNumberChanged,
                        uploading = uploading,
                        onDismissUploadedReceiptPhoto = onDismissUploadedReceiptPhoto
                    )
                }
            }
        }
    }
}

/**
 * Design-time preview. It holds its own date-picker state because the screen takes a MutableState,
 * and it passes no-op lambdas, Empty data states and a closed bank-account sheet.
 */
@Composable
@Preview
fun UploadReceiptScreenPrev() {

    val showDatePicker = remember { mutableStateOf(false) }

    PreviewWrapper {
        UploadReceiptScreen(
            title = FundItemUiModel.PREVIEW.fundName.orEmpty(),
            bankAccounts = listOf(FundBankAccountItemUiModel.EMPTY),
            receiptInfo = ReceiptInfo.EMPTY,
            paymentMethodInfo = PaymentMethodInfoUiModel.PREVIEW,
            scrollState = rememberScrollState(),
            onLaunchPhotoPicker = remember { {} },
            onRegisterReceiptClick = remember { {} },
            popUpPaymentFlow = remember { {} },
            sheetState = rememberModalBottomSheetState(),
            onSelectBankAccount = remember { { } },
            showBankAccountSheet = false,
            onToggleBankAccountSheet = remember { { } },
            showDatePicker = showDatePicker,
            onToggleDatePicker = remember { { } },
            onTrackingNumberChanged = remember { { } },
            onConfirmSelectedDate = remember { { } },
            uploading = DataStateEmpty.Empty,
            onDismissUploadedReceiptPhoto = remember { {} },
            submitStatus = DataStateEmpty.Empty
        )
    }
}
