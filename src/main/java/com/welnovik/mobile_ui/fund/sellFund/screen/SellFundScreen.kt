/*
 * Builds the sell-fund screen, where a route composable wires a Hilt view model's state, effects
 * and event dispatcher to a stateless screen that shows loading, content or an error for the
 * user's holding in a fund. When the route first runs, and again whenever the fund id changes, it
 * asks the view model for the user's holding and sell date range and records a visit. A fund
 * detail passed in is pushed to the view model separately. Unit input and rule checkbox changes go
 * back as events, and the resulting state decides whether the sell button is enabled.
 */
package com.welnovik.mobile_ui.fund.sellFund.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.sellFund.screen.component.SellFundScreenContent
import com.welnovik.mobile_ui.fund.sellFund.viewModel.SellFundContract
import com.welnovik.mobile_ui.fund.sellFund.viewModel.SellFundViewModel

/**
 * Entry point for navigation, which supplies a fund id and optional fund detail that may each be
 * null, plus callbacks for navigation and snackbar messages.
 */
@Composable
internal fun SellFundRoute(
    fundId: String?,
    fundDetail: FundDetailUiModel?,
    onBack: () -> Unit,
    onNavigateToWebView: (url: String, title: String) -> Unit,
    onNavigateToDestinationAccountScreen: (FundDetailUiModel, String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {

    // Matches the status bar to the top bar's Gray_12 background.
    WelnovikStatusBar(
        color = Gray_12
    )

    val viewModel = hiltViewModel<SellFundViewModel>()
    // The state is read on every recomposition, while the dispatcher is the only path this screen
    // uses to send events to the view model.
    val (state, effect, dispatcher) = use(viewModel = viewModel)

    // Kept in the route and passed down, so the scroll position survives recompositions of the
    // stateless screen.
    val vScrollScreen = rememberScrollState()

    // Maps each view model effect to a caller callback, and wraps plain message text in a
    // SnackbarMessage for the host.
    effect.collectInLaunchedEffect {
        when (it) {
            is SellFundContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is SellFundContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(it.message))
        }
    }

    // Keyed on fundDetail, so it runs again for a new object. A null value is skipped, leaving the
    // view model with whatever fund it already has.
    LaunchedEffect(fundDetail) {
        if (fundDetail!=null)dispatcher(SellFundContract.Event.UpdateFund(fundDetail))
    }

    // The visit event is sent even when fundId is null, although the fetch helper then sends
    // nothing.
    LaunchedEffect(fundId) {
        fetchUserFund(fundId, dispatcher)
        dispatcher(SellFundContract.Event.SubmitVisitEvent(fundId))
    }

    // All four conditions must hold. For example, a loaded holding, a ticked checkbox, input "100"
    // and no errors give true, but empty input with no errors still gives false.
    val sellRequestButtonEnable = ((state.userFund is DataState.Success)&&state.checkbox && state.sellUnitInput.errors.isEmpty() && state.sellUnitInput.value.isNotEmpty())

    // On a sell click, navigation happens only when fundDetail is non-null, and the raw input
    // string is passed on as the unit count.
    SellFundScreen (
        userFund = state.userFund,
        fund = fundDetail,
        fundDetailSetting = state.fundDetailSetting,
        sellUnitInput = state.sellUnitInput,
        isRuleConfirmed = state.checkbox,
        isButtonEnabled = sellRequestButtonEnable,
        scrollState = vScrollScreen,
        onBack = onBack,
        onNavigateToRegisterSellFundScreen = {
            if (fundDetail != null) onNavigateToDestinationAccountScreen(fundDetail, state.sellUnitInput.value)

            // ارسال رویداد کلیک به ViewModel.
            dispatcher(SellFundContract.Event.OnSellButtonClickEvent(fundDetail?.dsCode))
        },
        onRuleClick = {},
        onConfirmRule = {
            dispatcher(SellFundContract.Event.UpdateRuleCheckbox(it))
        },
        onSellUnitTextChanged = {
            dispatcher(SellFundContract.Event.UpdateSellUnit(it))
        },
        fetchUserFund = {
            fetchUserFund(fundId, dispatcher)
        }
    )
}
/**
 * Shared by the first launch and the error view's retry, so both send the same two events in the
 * same order. A null id sends nothing.
 */
private fun fetchUserFund(
    fundId: String?,
    dispatcher: (SellFundContract.Event) -> Unit
) {
    fundId?.let {
        dispatcher(SellFundContract.Event.FetchUserFund(fundId))
        dispatcher(SellFundContract.Event.FetchSellDateRange(fundId))
    }
}

/**
 * Stateless, as every value and callback comes from the caller, which lets the preview drive it
 * directly.
 */
@Composable
fun SellFundScreen(
    userFund: DataState<UserInfoInFundUiModel>,
    fund: FundDetailUiModel?,
    fundDetailSetting: DataState<FundDetailSettingUiModel>,
    sellUnitInput: TextInputEntry,
    isRuleConfirmed: Boolean,
    isButtonEnabled: Boolean,
    scrollState: ScrollState,
    onBack: () -> Unit,
    onNavigateToRegisterSellFundScreen: () -> Unit,
    onRuleClick: () -> Unit,
    onConfirmRule: (Boolean) -> Unit,
    onSellUnitTextChanged: (String) -> Unit,
    fetchUserFund: () -> Unit
) {

    // Falls back to the generic fund label when no fund is given, as in the preview.
    val nameFund = fund?.fundName ?: stringResource(R.string.fund)
    val topBarTitle =
        "${stringResource(R.string.sell_units_of)} $nameFund"

    // imePadding lifts the bottom sell button above the keyboard, and consumeWindowInsets below
    // stops the scrolling column from applying the scaffold insets a second time.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = topBarTitle,
                leftIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onLeftClick = onBack,
                backgroundColor = Gray_12
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(id = R.string.register_sell_request),
                onClick = onNavigateToRegisterSellFundScreen,
                type = WelnovikButtonType.Fill,
                textColor = Color.White,
                enabled = isButtonEnabled,
                isRuleConfirmed = isRuleConfirmed,
                onDisplayRules = onRuleClick,
                onConfirmRule = onConfirmRule
            )
        },
        containerColor = Color.White,
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)
                .consumeWindowInsets(scaffoldPadding)
                .background(Color.White)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the holding's state picks the body. fundDetailSetting is passed to the content
            // whatever its own state is.
            when (userFund) {
                is DataState.Loading -> {
                    LoadingItem(
                        modifier = Modifier.padding(20.dp)
                    )
                }

                is DataState.Success -> {
                    // A loaded holding with a null fund renders an empty body.
                    fund?.let {
                        // A missing sellNav is shown as a unit price of 0.0.
                        SellFundScreenContent(
                            userFund = userFund.data,
                            unitSellPrice = it.sellNav ?: 0.0,
                            unitPriceUpdatedAt = it.updatedAt,
                            sellUnitInput = sellUnitInput,
                            fundDetailSetting = fundDetailSetting,
                            onSellUnitTextChanged = onSellUnitTextChanged
                        )
                    }
                }

                is DataState.Error -> {
                    // Retry calls the route's fetch helper, which sends both fetch events again.
                    WelnovikErrorView(
                        modifier = Modifier
                            .background(Gray_12)
                            .padding(scaffoldPadding)
                            .consumeWindowInsets(scaffoldPadding),
                        onTryAgain = fetchUserFund
                    )
                }
            }
        }
    }


}

@Composable
@Preview
fun SellFundScreenPrev() {
    PreviewWrapper {
        // With fund set to null, the title uses the fallback label and the Success branch renders
        // no content, even though userFund has preview data.
        SellFundScreen(
            userFund = DataState.Success(data = UserInfoInFundUiModel.PREVIEW),
            fund = null,
            fundDetailSetting = DataState.Loading,
            sellUnitInput = TextInputEntry(value = "100"),
            isRuleConfirmed = true,
            isButtonEnabled = true,
            scrollState = rememberScrollState(),
            onBack = {},
            fetchUserFund = {},
            onNavigateToRegisterSellFundScreen = {},
            onRuleClick = {},
            onConfirmRule = {},
            onSellUnitTextChanged = {}
        )
    }
}
