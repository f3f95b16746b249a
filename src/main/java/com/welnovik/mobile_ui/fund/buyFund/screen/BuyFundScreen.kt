/*
 * Runs the fund purchase screen. BuyFundRoute gets state, a stream of one-time effects and a
 * dispatch function from the view model, and turns user actions into BuyContract events. It reacts
 * to effects by navigating, showing snackbars or toggling the OTP sheet, then passes derived flags
 * and callbacks to BuyScreen. BuyScreen holds no state of its own: it draws the top bar, the
 * bottom payment button and a body chosen by the fund's load state, and overlays
 * FundAgreementModal while the state asks for it. The OTP sheet state lives in the route, so
 * effects and UI callbacks animate the same sheet before the view model's visibility flag is
 * updated.
 */
package com.welnovik.mobile_ui.fund.buyFund.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designsystem.R as DesignSystemR
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.fund.model.FundAgreementUiModel
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.buyFund.screen.component.BuyFundScreenContent
import com.welnovik.mobile_ui.fund.buyFund.viewModel.BuyContract
import com.welnovik.mobile_ui.fund.buyFund.viewModel.BuyFundViewModel

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuyFundRoute(
    buyFundViewModel: BuyFundViewModel = hiltViewModel(),
    fundId: String?,
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToPaymentMethod: (String, String, PaymentMethodInfoUiModel?, List<FundBankAccountItemUiModel>) -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    WelnovikStatusBar(color = gray_12)

    // Every read below goes through state, and every action goes through dispatch. Effects arrive
    // separately and are handled in the collector further down.
    val (state, effect, dispatch) = use(buyFundViewModel)
    val coroutineScope = rememberCoroutineScope()
    val otpSheetState = rememberModalBottomSheetState()

    // Animates the OTP sheet first, then syncs the visibility flag in the state
    val onToggleSheet: (Boolean) -> Unit = remember(coroutineScope, state, otpSheetState, dispatch) {
        { target: Boolean ->
            coroutineScope.launch {
                // The animation direction comes from state.showOtpSheet as captured when this
                // lambda was remembered, not from target. Because state is a remember key, the
                // lambda is rebuilt on every state change and sees the latest flag. Hiding the
                // sheet also clears the entered code.
                if (state.showOtpSheet) {
                    otpSheetState.hide()
                    dispatch(BuyContract.Event.ResetOtpCode)
                } else {
                    otpSheetState.show()
                }
            }.invokeOnCompletion {
                // invokeOnCompletion also runs when the launched job is cancelled, so the view
                // model still receives the target flag even if the animation is interrupted.
                dispatch(BuyContract.Event.OnToggleOtpSheet(target))
            }
        }
    }

    // The page and the agreement modal get separate scroll states, so scrolling one never moves
    // the other.
    val verticalScrollState = rememberScrollState()
    val modalVerticalScrollState = rememberScrollState()

    // Runs again only when fundId changes. A null fundId sends nothing, and the fund stays in
    // whatever initial state the view model gives it.
    LaunchedEffect(fundId) {
        fundId?.let {
            dispatch(BuyContract.Event.FetchFundInfo(it))
            dispatch(BuyContract.Event.SubmitVisitEvent(it))
        }
    }

    // Each effect is handled once as it arrives, not on every recomposition.
    effect.collectInLaunchedEffect { efect ->
        when (efect) {
            BuyContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is BuyContract.Effect.OnDisplayMessage -> onDisplayMessage(
                SnackbarMessage(message = efect.message, dsCode = fundId)
            )
            is BuyContract.Effect.NavigateToPaymentMethodScreen -> {
                // onToggleSheet only launches a coroutine, so navigation below starts without
                // waiting for the hide animation to finish.
                onToggleSheet(false)
                // A null fundId is passed on as an empty string. Payment info is forwarded with
                // uploadReceiptInvestType set to "FUND"; a null value stays null.
                onNavigateToPaymentMethod(
                    fundId ?: "",
                    efect.fundName,
                    efect.paymentMethodInfo?.copy(
                        uploadReceiptInvestType = "FUND"
                    ),
                    efect.bankAccounts
                )
            }

            is BuyContract.Effect.OnToggleOtpSheet -> {
                onToggleSheet(efect.show)
            }
        }
    }

    // All three conditions must hold. For example, an empty amount with no validation errors still
    // leaves the button disabled.
    val isButtonEnable = state.checkbox
            && state.investmentInput.errors.isEmpty()
            && state.investmentInput.value.isNotEmpty()
    val termsText = stringResource(DesignSystemR.string.rule_and_regulations)
    // The button shows a spinner while any of the three requests is loading. Note that
    // bankAccounts is checked against DataState, while the other two use DataStateEmpty.
    val isButtonLoading =
        state.paymentRequest is DataStateEmpty.Loading || state.paymentMethods is DataStateEmpty.Loading || state.bankAccounts is DataState.Loading

    // Uses the server's expireSeconds once a payment request has succeeded; before that, or on
    // failure, the countdown falls back to 120 seconds.
    val expireSecond =
        if (state.paymentRequest is DataStateEmpty.Success) state.paymentRequest.data.expireSeconds else 120
    // The OTP confirm button spins only while payment methods are loading.
    val otpSheetButtonLoading = state.paymentMethods == DataStateEmpty.Loading

    val onAmountChanged = remember(dispatch) {
        { rawValue: String ->
            dispatch(BuyContract.Event.UpdateInvestmentAmount(rawValue))
        }
    }
    // Does nothing to the view until the fund has loaded. A fund with an agreement triggers a
    // fetch whose result the agreement modal displays. Otherwise its termsLink, if present, opens
    // in the web view titled with the rules text. The terms-click event is dispatched whenever
    // fundId is non-null, even if the fund has not loaded.
    val onRuleClick: () -> Unit = remember(state, dispatch, onNavigateToWebView, termsText, fundId) {
        {
            if (state.fund is DataState.Success) {
                if (state.fund.data?.hasAgreement == true) {
                    fundId?.let { dispatch(BuyContract.Event.FetchFundAgreement(it)) }
                } else {
                    state.fund.data?.termsLink?.let { termsLink ->
                        onNavigateToWebView(termsLink, termsText)
                    }
                }
            }
            fundId?.let {
                dispatch(BuyContract.Event.OnBuyFundTermsClickEvent(fundId))
            }
        }
    }
    val onConfirmRule = remember(dispatch) {
        { isChecked: Boolean ->
            dispatch(BuyContract.Event.UpdateRuleCheckbox(isChecked))
        }
    }
    // Both events need the fund id and are dispatched in this order. With a null fundId the click
    // has no effect.
    val onPaymentRequestClick: () -> Unit = remember(fundId, dispatch) {
        {
            fundId?.let {
                dispatch(BuyContract.Event.OnPaymentRequestClick(fundId))
                dispatch(BuyContract.Event.OnBuyFundSubmitClickEvent(fundId))
            }

        }
    }
    val onDismissAgreementModal = remember(dispatch) {
        {
            dispatch(BuyContract.Event.OnToggleAgreementModal(false))
        }
    }
    // The Boolean passed in with the code is ignored; only the text reaches the view model.
    val onOtpTextChanged = remember(dispatch) {
        { otpCode: String, _: Boolean ->
            dispatch(BuyContract.Event.UpdateOtpCode(otpCode))
        }
    }
    // The verify event is sent even when fundId is null; only the confirm-click event needs the
    // id.
    val onConfirmButtonClick: () -> Unit = remember(dispatch, fundId) {
        {
            dispatch(BuyContract.Event.OnVerifyPaymentRequestClick)
            fundId?.let {
                dispatch(BuyContract.Event.OnBuyFundConfirmOtpClickEvent(it))
            }
        }
    }

    // The retry from the error view refetches fund info only; the visit event from the first load
    // is not sent again.
    val onFetchInitialData: () -> Unit = remember(dispatch, fundId) {
        {
            fundId?.let {
                dispatch(BuyContract.Event.FetchFundInfo(it))
            }
        }
    }
    BuyScreen(
        state = state,
        onAmountChanged = onAmountChanged,
        isButtonEnable = isButtonEnable,
        isButtonLoading = isButtonLoading,
        scrollState = verticalScrollState,
        onBack = onBack,
        onRuleClick = onRuleClick,
        onConfirmRule = onConfirmRule,
        onPaymentRequestClick = onPaymentRequestClick,
        onToggleSheet = onToggleSheet,
        onDismissAgreementModal = onDismissAgreementModal,
        otpSheetState = otpSheetState,
        otpExpireTime = expireSecond,
        onOtpTextChanged = onOtpTextChanged,
        onConfirmButtonClick = onConfirmButtonClick,
        otpSheetButtonLoading = otpSheetButtonLoading,
        onFetchInitialData = onFetchInitialData,
        modalScrollState = modalVerticalScrollState
    )

}

/**
 * Draws purely from its parameters; every user action leaves through a callback, which lets the
 * preview below pass an empty state and no-op lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuyScreen(
    state: BuyContract.State,
    onAmountChanged: (String) -> Unit,
    isButtonEnable: Boolean,
    isButtonLoading: Boolean,
    scrollState: ScrollState,
    onBack: () -> Unit,
    onRuleClick: () -> Unit,
    onConfirmRule: (Boolean) -> Unit,
    onPaymentRequestClick: () -> Unit,
    onToggleSheet: (Boolean) -> Unit,
    onDismissAgreementModal: () -> Unit,
    otpSheetState: SheetState,
    otpExpireTime: Int,
    onOtpTextChanged: (String, Boolean) -> Unit,
    onConfirmButtonClick: () -> Unit,
    otpSheetButtonLoading: Boolean,
    onFetchInitialData: () -> Unit,
    modalScrollState: ScrollState
) {
    val defaultText = stringResource(R.string.fund)
    // The title uses the generic fund text while loading, on error, or when a successful load
    // carries null data.
    val fundName = (state.fund as? DataState.Success)?.data?.fundName ?: defaultText
    // Joins the two strings with a single space, so the fund name always follows the localized
    // prefix.
    val title = stringResource(R.string.buy_units_of) +" "+ fundName
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = title,
                onLeftClick = onBack,
                backgroundColor = gray_12,
                leftIconId = DesignSystemR.drawable.ic_arrow_right
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                textColor = Color.White,
                type = WelnovikButtonType.Fill,
                text = stringResource(R.string.choose_payment_type),
                isLoading = isButtonLoading,
                enabled = isButtonEnable,
                isRuleConfirmed = state.checkbox,
                onClick = onPaymentRequestClick,
                onDisplayRules = onRuleClick,
                onConfirmRule = onConfirmRule
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color.White)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Success with null data draws an empty column. An error offers a retry that
            // refetches the fund.
            when (state.fund) {
                is DataState.Success -> {
                    val fundData = state.fund.data
                    fundData?.let {
                        BuyFundScreenContent(
                            fund = fundData,
                            investmentInput = state.investmentInput,
                            onAmountChanged = onAmountChanged,
                            showOtpSheet = state.showOtpSheet,
                            onToggleSheet = onToggleSheet,
                            otpSheetState = otpSheetState,
                            onPaymentRequestClick = onPaymentRequestClick,
                            otpCode = state.otpCode,
                            otpExpireTime = otpExpireTime,
                            onOtpTextChanged = onOtpTextChanged,
                            onConfirmButtonClick = onConfirmButtonClick,
                            otpSheetButtonLoading = otpSheetButtonLoading,
                        )

                    }
                }

                is DataState.Error -> {
                    WelnovikErrorView(
                        onTryAgain = onFetchInitialData
                    )
                }

                is DataState.Loading -> {
                    LoadingItem()
                }
            }
        }

        // The modal sits inside the Scaffold content, so it is drawn over the column while the
        // state flag is set.
        if (state.showAgreementModal) {
            FundAgreementModal(
                fundAgreement = state.fundAgreement,
                onDismiss = onDismissAgreementModal,
                scrollState = modalScrollState
            )
        }
    }
}

/**
 * Height is capped at 360dp, including the 20dp padding that wraps the scrolling content. Long
 * agreement text scrolls inside that box. Both dismissal and the OK button call onDismiss, and the
 * dialog is created with setCancelable false.
 */
@Composable
fun FundAgreementModal(
    fundAgreement: DataStateEmpty<FundAgreementUiModel>,
    onDismiss: () -> Unit,
    scrollState: ScrollState
) {
    val title = stringResource(R.string.fund_detail_agreement_modal_title)
    val confirmText = stringResource(DesignSystemR.string.ok)
    val dialogMaxHeight = 360.dp
    val modifier = Modifier
        .heightIn(max = dialogMaxHeight)
        .verticalScroll(scrollState)

    WelnovikDialog(
        modifier = modifier.padding(20.dp),
        title = title,
        onDismiss = onDismiss,
        buttonText = confirmText,
        buttonLoading = false,
        onButtonClick = onDismiss,
        secondButtonText = null,
        setCancelable = false,
    ) {
        // Empty is shown like Loading, so the spinner also covers the moment before the agreement
        // fetch starts. An error leaves the dialog body blank.
        when (fundAgreement) {
            is DataStateEmpty.Success -> {
                Text(
                    text = fundAgreement.data.body,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            is DataStateEmpty.Error -> {}

            is DataStateEmpty.Loading, is DataStateEmpty.Empty -> {
                LoadingItem()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun BuyScreenPrev() {
    // The preview forces right-to-left layout and supplies a fixed 120 second expiry.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        BuyScreen(
            state = BuyContract.State.EMPTY,
            onAmountChanged = {},
            isButtonEnable = true,
            isButtonLoading = false,
            scrollState = rememberScrollState(),
            onBack = {},
            onRuleClick = {},
            onConfirmRule = {},
            onPaymentRequestClick = {},
            onToggleSheet = {},
            onDismissAgreementModal = {},
            otpSheetState = rememberModalBottomSheetState(),
            otpExpireTime = 120,
            onOtpTextChanged = { _, _ -> },
            onConfirmButtonClick = {},
            otpSheetButtonLoading = false,
            onFetchInitialData = {},
            modalScrollState = rememberScrollState()
        )
    }
}
