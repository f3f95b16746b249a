/*
 * Connects a HistoryDetailViewModel to a stateless order-detail screen. The route composable turns
 * view-model effects into navigation and snackbar callbacks, and asks for the order once an
 * orderId is known. It also wraps each dispatcher event in a remembered lambda that is passed
 * down. HistoryDetailScreen picks a title from serviceType and orderType, then shows either a
 * loading item or the order content, depending on the order's DataState. The OTP sheet has two
 * pieces of state: the view model's showOtpModal flag and the local otpModalState animation state.
 * Closing animates the sheet first and only then tells the view model.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.fund.model.CancelOrderSubmitUiModel
import com.welnovik.domain.repository.fund.model.CancelOrderVerifyUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.HistoryDetailContent
import com.welnovik.mobile_ui.fund.historyDetail.viewModel.HistoryDetailContract
import com.welnovik.mobile_ui.fund.historyDetail.viewModel.HistoryDetailViewModel
import com.welnovik.app.R

import kotlinx.coroutines.launch

@Composable
fun HistoryDetailRoute(
    viewModel: HistoryDetailViewModel = hiltViewModel(),
    orderId: String?,
    orderType: String?,
    serviceType: String?,
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onOpenDialer: (String) -> Unit
) {
    WelnovikStatusBar()

    // state supplies the values read further down, effect feeds the collector below, and
    // dispatcher is how every callback in this route sends an Event to the view model.
    val (state, effect, dispatcher) = use(viewModel)

    // Each effect is mapped to a callback the caller supplied, so this screen never navigates or
    // shows a snackbar by itself; OnDisplayMessage wraps its text in a SnackbarMessage.
    effect.collectInLaunchedEffect {
        when (it) {
            is HistoryDetailContract.Effect.OnNavigateToLogin -> { onNavigateToLogin() }
            is HistoryDetailContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(it.message))
        }
    }

    // Keyed on orderId, so a new id restarts the effect and fetches again; a null id dispatches
    // nothing.
    LaunchedEffect(orderId) {
        orderId?.let { dispatcher(HistoryDetailContract.Event.FetchInitialData(it)) }
    }

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The sheet state is created here, not in the view model, because hide() is a suspending
    // animation call that needs the coroutineScope above.
    val otpModalState = rememberModalBottomSheetState()

    // The modal flag is cleared only after the sheet has finished hiding.
    val onHideOtpModal = remember(coroutineScope, otpModalState, dispatcher) {
        {
            // invokeOnCompletion also fires if the hide job is cancelled, so HideOtpModal is
            // dispatched even when the animation does not finish normally.
            coroutineScope.launch { otpModalState.hide() }
                .invokeOnCompletion {
                    dispatcher(HistoryDetailContract.Event.HideOtpModal)
                }
            // Returning Unit gives the lambda the type () -> Unit that the screen expects, instead
            // of the DisposableHandle returned by invokeOnCompletion.
            Unit
        }
    }

    val fundDetailSetting = state.fundDetailSetting

    val order = state.order
    val showOtpModal = state.showOtpModal
    val otpCode = state.otpCode
    val cancelOrderVerify = state.cancelOrderVerify
    val cancelOrderSubmit = state.cancelOrderSubmit

    // callSupportNumber is read at click time, not when the lambda is remembered; when it is null
    // the tap does nothing.
    val onCallSupport = remember(viewModel, onOpenDialer) {
        {
            viewModel.callSupportNumber?.let { onOpenDialer(it) }
            Unit
        }
    }

    // Passes both the current text and whether the OTP entry reports itself complete, so the view
    // model decides what to do with a finished code.
    val onUpdateOtpCode = remember(dispatcher) {
        { value: String, isCompleted: Boolean ->
            dispatcher(HistoryDetailContract.Event.UpdateOtpCode(value, isCompleted))
        }
    }

    // Keyed on orderId, so the lambda is rebuilt and captures the new id when the route gets a
    // different order; a null id is sent as an empty string.
    val onVerifyCancelOrderRequest = remember(orderId, dispatcher) {
        { verificationCode: String ->
            dispatcher(HistoryDetailContract.Event.OnVerifyCancelOrderRequest(orderId ?: "", verificationCode))
            Unit
        }
    }

    // Uses the same orderId fallback as verification, so the verify and submit requests always
    // carry the same id.
    val submitCancelOrderRequest = remember(dispatcher,orderId) {
        {
            dispatcher(HistoryDetailContract.Event.OnCancelOrderRequest(orderId ?: ""))
            Unit
        }
    }

    HistoryDetailScreen(
        order = order,
        fundDetailSetting = fundDetailSetting,
        orderType = orderType,
        serviceType = serviceType,
        onBack = onBack,
        onCallSupport = onCallSupport,
        scrollState = scrollState,
        showOtpModal = showOtpModal,
        otpCode = otpCode,
        cancelOrderVerify = cancelOrderVerify,
        cancelOrderSubmit = cancelOrderSubmit,
        onUpdateOtpCode = onUpdateOtpCode,
        onHideOtpModal = onHideOtpModal,
        onVerifyCancelOrderRequest = onVerifyCancelOrderRequest,
        submitCancelOrderRequest = submitCancelOrderRequest,
        modalState = otpModalState
    )
}

@Composable
fun HistoryDetailScreen(
    order: DataState<OrderDetailUiModel>,
    fundDetailSetting: DataState<FundDetailSettingUiModel>,
    orderType: String?,
    serviceType: String?,
    onBack: () -> Unit,
    onCallSupport: () -> Unit,
    scrollState: ScrollState,
    showOtpModal: Boolean,
    otpCode: String,
    cancelOrderSubmit: DataStateEmpty<CancelOrderSubmitUiModel>,
    cancelOrderVerify: DataStateEmpty<CancelOrderVerifyUiModel>,
    onUpdateOtpCode: (String, Boolean) -> Unit,
    onHideOtpModal: () -> Unit,
    onVerifyCancelOrderRequest: (String) -> Unit,
    submitCancelOrderRequest: () -> Unit,
    modalState: SheetState
) {
    // Builds the title from the order_detail text plus one suffix. A serviceType of "PRIZE"
    // selects prize whatever orderType is. Otherwise orderType "Buy" selects buy, and any other
    // value, null included, selects sell. Both checks ignore case.
    val title = stringResource(R.string.order_detail) + " " + stringResource(
        if (serviceType?.lowercase() == "prize") R.string.prize else {
            if (orderType?.lowercase() == "buy") R.string.buy else R.string.sell
        }
    )
    // Inside the content, verticalScroll comes before padding, so the scaffold padding scrolls
    // with the content; consumeWindowInsets keeps children from applying the same insets again.
    Scaffold(
        topBar = {
            Column {
                WelnovikTopBar(
                    title = title,
                    onLeftClick = onBack,
                    leftIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right
                )
            }
        },
        containerColor = Color.White
    ) { padding ->
        Column(modifier = Modifier
            .verticalScroll(scrollState)
            .padding(padding)
            .consumeWindowInsets(padding)) {

            // The whole body follows the order request: Loading shows LoadingItem, and Success
            // hands order.data to HistoryDetailContent.
            when (order) {
                is DataState.Loading -> {
                    LoadingItem()
                }

                is DataState.Success<OrderDetailUiModel> -> {
                    // The cancel-order state and callbacks are passed through unchanged, together
                    // with the same modalState the route uses to hide the sheet, so the content
                    // and the route drive a single sheet.
                    HistoryDetailContent(
                        fundDetailSetting = fundDetailSetting,
                        orderData = order.data,
                        serviceType = serviceType,
                        onCallSupport = onCallSupport,
                        cancelOrderSubmit = cancelOrderSubmit,
                        cancelOrderVerify = cancelOrderVerify,
                        showOtpModal = showOtpModal,
                        otpCode = otpCode,
                        onUpdateOtpCode = onUpdateOtpCode,
                        onHideOtpModal = onHideOtpModal,
                        onVerifyCancelOrderRequest = onVerifyCancelOrderRequest,
                        submitCancelOrderRequest = submitCancelOrderRequest,
                        modalState = modalState
                    )
                }

                is DataState.Error -> {

                }
            }

        }
    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankBuyDoneEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankSellDoneEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankBuyPendingEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankSellPendingEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankBuyRejectedEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankBuyDoneNonEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankSellDoneNonEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankBuyPendingNonEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankSellPendingNonEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankBuyRejectedNonEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenBankSellRejectedNonEtfPrev() {
    PreviewWrapper {

    }
}

@PreviewScreenSizes
@Composable
fun HistoryDetailScreenPrizeDonePrev() {
    PreviewWrapper {

    }
}
