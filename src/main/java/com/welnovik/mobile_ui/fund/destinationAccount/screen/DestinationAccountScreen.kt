/*
 * Runs the step of a fund sell request where the user picks the account to be paid and confirms
 * the request with a one-time code. DestinationAccountRoute takes state, effects and a dispatcher
 * from the view model, turns effects into navigation, messages and OTP sheet changes, and works
 * out the title and approximate value from the given fund and unit text. On entering composition
 * it requests the accounts if they are not loaded yet, and it sends a visit event once.
 * DestinationAccountScreen holds no state of its own: it shows the accounts, a loader or nothing,
 * a register button, and the OTP sheet while the state asks for it.
 */
package com.welnovik.mobile_ui.fund.destinationAccount.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikSnackBarHost
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackBarMessageType
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.profile.model.AccountUiModel
import com.welnovik.domain.repository.profile.model.UserBankAccountUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.component.otp.WelnovikOtpSheet
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.destinationAccount.screen.component.DestinationAccountContent
import com.welnovik.mobile_ui.fund.destinationAccount.viewModel.DestinationAccountContract
import com.welnovik.mobile_ui.fund.destinationAccount.viewModel.DestinationAccountViewModel

import kotlinx.coroutines.launch

/**
 * Either fund or unit may be null; each use below falls back to an empty string, a generic name or
 * zero, so the screen still draws.
 */
@Composable
fun DestinationAccountRoute(
    viewModel: DestinationAccountViewModel = hiltViewModel(),
    fund: FundDetailUiModel?,
    unit: String?,
    popSellRequestFlow: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onRelaunchToHistoryScreen: (String?) -> Unit,
) {
    WelnovikStatusBar()

    // Every value passed to the screen comes from state, the effect stream is handled below, and
    // dispatcher sends events back to the view model.
    val (state, effect, dispatcher) = use(viewModel)

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // This single sheet state is shared by the toggle lambda and the screen's sheet, so effects
    // and user actions animate the same sheet.
    val otpSheetState = rememberModalBottomSheetState()
    // The branch follows state.showOtpSheet as captured when the lambda was remembered, not the
    // showSheet argument: if the sheet is shown it is hidden and the code is reset, otherwise it
    // is shown. ToggleOtpSheet carrying the requested value is sent only after that coroutine
    // ends, and invokeOnCompletion also fires on cancellation. Because state is a remember key,
    // the lambda is rebuilt whenever state changes, so the captured flag stays current.
    val onToggleOtpSheet: (Boolean) -> Unit = remember(
        scope, state, otpSheetState, dispatcher
    ) {
        { showSheet: Boolean ->
            scope.launch {
                if (state.showOtpSheet) {
                    otpSheetState.hide()
                    dispatcher(DestinationAccountContract.Event.ResetOtpCode)
                } else {
                    otpSheetState.show()
                }
            }.invokeOnCompletion {
                dispatcher(
                    DestinationAccountContract.Event.ToggleOtpSheet(
                        showSheet
                    )
                )
            }
        }
    }
    val snackBarHostState = remember { SnackbarHostState() }
    // This is read during composition so the effect handler below can use it as a plain string.
    val successRegisteredSellRequestMessage =
        stringResource(R.string.success_registing_sell_request)

    // Both sell-request results close the OTP sheet before anything else happens.
    effect.collectInLaunchedEffect {
        when (it) {
            is DestinationAccountContract.Effect.OnNavigateToLogin -> {
                onNavigateToLogin()
            }

            is DestinationAccountContract.Effect.OnDisplayMessage -> {
                onDisplayMessage(SnackbarMessage(it.message))
            }

            is DestinationAccountContract.Effect.ToggleOtpSheet -> {
                onToggleOtpSheet(it.show)
            }

            is DestinationAccountContract.Effect.SuccessInRegisteringSellRequest -> {
                // On success the sheet closes, a success message is shown, and the history screen
                // is relaunched with the fund's dsCode, which is null if fund is null.
                onToggleOtpSheet(false)
                onDisplayMessage(
                    SnackbarMessage(
                        successRegisteredSellRequestMessage,
                        SnackBarMessageType.SUCCESS
                    )
                )
                onRelaunchToHistoryScreen(
                    fund?.dsCode
                )
            }

            is DestinationAccountContract.Effect.FailureInRegisteringSellRequest -> {
                onToggleOtpSheet(false)
                onDisplayMessage(SnackbarMessage(it.message))
            }
        }
    }

    // The key is Unit, so the check runs once each time the route enters composition and only
    // looks at the state at that moment.
    LaunchedEffect(Unit) {
        /**
         * If data is already fetched just skip fetching it over again.
         */
        val initialDataIsReady =
            state.accounts is DataState.Success
        if (!initialDataIsReady) {
            dispatcher(DestinationAccountContract.Event.FetchInitialData)
        }
    }

    // If fund is null, the generic design-system word for a fund is used in the title.
    val fundName = fund?.fundName ?: stringResource(com.welnovik.designsystem.R.string.fund)
    val title = "${stringResource(R.string.sell_units_of)} $fundName"
    // A null or non-numeric unit becomes 0, and sellNav is converted with toLong, so for example
    // unit "10" and sellNav 1500 give 15000, while a missing fund gives 0.
    val unitValue = unit?.toLongOrNull() ?: 0L
    val sellNav = fund?.sellNav?.toLong() ?: 0L
    val approximateValue = sellNav * unitValue
    // This is sent once per entry into composition. "$unit" turns a null unit into the text
    // "null".
    LaunchedEffect(Unit) {
        dispatcher(
            DestinationAccountContract.Event.SubmitVisitEvent(
                fund?.dsCode.orEmpty(),
                "$approximateValue",
                "$unit"
            )
        )
    }

    DestinationAccountScreen(
        title = title,
        accounts = state.accounts,
        unit = unit,
        approximateValue = approximateValue,
        scrollState = scrollState,
        popSellRequestFlow = popSellRequestFlow,
        onItemClick = remember(dispatcher) {
            {
                dispatcher(DestinationAccountContract.Event.UpdateSelectedItem(it))
            }
        },
        otpCode = state.otpCode,
        showOtpSheet = state.showOtpSheet,
        otpExpireTime = if (state.sellRequest is DataStateEmpty.Success) {
            // The timer uses the server's expireSeconds once the sell request has succeeded. In
            // every other state it falls back to 120.
            state.sellRequest.data.expireSeconds
        } else 120,
        otpSheetButtonLoading = state.verifySellRequestStatus is DataStateEmpty.Loading,
        registerSellRequestLoading = state.sellRequest is DataStateEmpty.Loading,
        otpSheetState = otpSheetState,
        snackbarHostState = snackBarHostState,
        onToggleOtpSheet = onToggleOtpSheet,
        onOtpValueChanged = remember(dispatcher) {
            { otpCode, isValid ->
                dispatcher(DestinationAccountContract.Event.OnOtpValueChanged(otpCode))
            }
        },
        onOtpSheetButtonClick = remember(
            dispatcher, fund
        ) {
            {
                // Two events are sent in this order: the button click, then the confirm event with
                // the fund code, which is empty when fund is null.
                dispatcher(DestinationAccountContract.Event.OnOtpSheetButtonClick)
                dispatcher(
                    DestinationAccountContract.Event.OnConfirmOtpButtonEvent(
                        fund?.dsCode.orEmpty()
                    )
                )

            }
        },
        onRegisterSellRequestClick = remember(
            unit, fund, dispatcher, approximateValue
        ) {
            {
                // The unit is parsed as Int here, but as Long for the value. Null, non-numeric or
                // out-of-range text gives null, and then the click sends nothing.
                val registerUnit = unit?.toIntOrNull()

                // A null fund also makes the click do nothing, so both register events are sent
                // together or not at all.
                if (registerUnit != null && fund != null) {
                    dispatcher(
                        DestinationAccountContract.Event.OnRegisterSellRequestClick(
                            fund.dsCode.orEmpty(), registerUnit
                        )
                    )
                    // This event carries the raw unit text and the approximate value as text. It
                    // does not carry the parsed Int.
                    dispatcher(
                        DestinationAccountContract.Event.OnSubmitSellButtonEvent(
                            fund.dsCode.orEmpty(),
                            "$approximateValue",
                            unit
                        )
                    )
                }
            }
        }
    )

}

/**
 * All data and callbacks come from the route. The screen only lays them out and reports clicks
 * back.
 */
@Composable
fun DestinationAccountScreen(
    title: String,
    accounts: DataState<UserBankAccountUiModel>,
    unit: String?,
    approximateValue: Long?,
    scrollState: ScrollState,
    popSellRequestFlow: () -> Unit,
    onItemClick: (AccountUiModel) -> Unit,
    otpCode: String,
    otpExpireTime: Int,
    showOtpSheet: Boolean,
    otpSheetButtonLoading: Boolean,
    registerSellRequestLoading: Boolean,
    otpSheetState: SheetState,
    snackbarHostState: SnackbarHostState,
    onToggleOtpSheet: (Boolean) -> Unit,
    onOtpValueChanged: (String, Boolean) -> Unit,
    onOtpSheetButtonClick: () -> Unit,
    onRegisterSellRequestClick: () -> Unit
) {
    // The bottom button is enabled only once accounts load successfully, and it shows a spinner
    // while the sell request is loading. imePadding lifts the layout above the keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = title,
                leftIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onLeftClick = popSellRequestFlow
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(R.string.register_sell_request),
                onClick = onRegisterSellRequestClick,
                type = WelnovikButtonType.Fill,
                textColor = Color.White,
                backgroundColor = Color.White,
                enabled = accounts is DataState.Success,
                isLoading = registerSellRequestLoading
            )
        },
        snackbarHost = { WelnovikSnackBarHost(snackbarHostState) },
        containerColor = Color.White,
    ) { paddingValues ->
        when (accounts) {
            is DataState.Success -> {
                // consumeWindowInsets marks the scaffold padding as used, so descendants do not
                // apply the same insets again. Then fixed 20 dp and 32 dp spacing is added.
                DestinationAccountContent(
                    accounts = accounts.data.accounts,
                    unit = unit,
                    approximateValue = approximateValue,
                    onItemClick = onItemClick,
                    scrollState = scrollState,
                    modifier = Modifier
                        .padding(paddingValues)
                        .consumeWindowInsets(paddingValues)
                        .padding(
                            horizontal = 20.dp,
                            vertical = 32.dp
                        )
                )
            }

            is DataState.Error -> {

            }

            is DataState.Loading -> {
                // While accounts load only the loader shows, and the register button stays
                // disabled.
                LoadingItem(
                )
            }

        }
        // The sheet is composed only while showOtpSheet is true. Dismissing it goes through
        // onToggleOtpSheet(false), the same path the effects use, and "try again" reruns the
        // register click, which sends both register events again.
        if (showOtpSheet)
            WelnovikOtpSheet(
                otpText = otpCode,
                otpCodeLength = 6,
                onOtpTextChanged = onOtpValueChanged,
                buttonLoading = otpSheetButtonLoading,
                sheetState = otpSheetState,
                onDismiss = remember(onToggleOtpSheet) { { onToggleOtpSheet(false) } },
                onConfirmButtonClick = onOtpSheetButtonClick,
                onTryAgain = onRegisterSellRequestClick,
                timerInterval = otpExpireTime
            )
    }
}
