/*
 * Shows a voucher screen where the user types a code, redeems it and then sees the redemption
 * result. VoucherRoute connects VoucherViewModel to the UI. It dispatches two events once on
 * entry, turns view-model effects into login or snackbar callbacks, and maps UI callbacks to
 * contract events. VoucherScreen reads voucherSetting to decide whether to show a loader, nothing,
 * or content. VoucherScreenContent then reads redeemedVoucher to choose between the input form and
 * the result view.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel
import com.welnovik.mobile_ui.common.resolveInternalNavigationRoute
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.voucher.screen.component.VoucherInputScreen
import com.welnovik.mobile_ui.onBoarding.voucher.screen.component.VoucherResultScreen
import com.welnovik.mobile_ui.onBoarding.voucher.viewModel.VoucherContract
import com.welnovik.mobile_ui.onBoarding.voucher.viewModel.VoucherViewModel

/**
 * Stateful entry point. It gets its view model from Hilt by default and passes the state and
 * wrapped callbacks to the stateless VoucherScreen.
 */
@Composable
fun VoucherRoute(
    viewModel: VoucherViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToWebView: (url: String, token: String?) -> Unit,
    onNavigateToLogin: (Boolean) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    WelnovikStatusBar()
    // The state is read again on every recomposition, so the button lambda below redeems whatever
    // the input field holds at click time.
    val (state, effect, dispatcher) = use(viewModel)

    // Keyed on Unit, this runs once when the route enters composition and not on recomposition. It
    // runs again only if the route leaves composition and comes back.
    LaunchedEffect(Unit) {
        dispatcher(VoucherContract.Event.FetchVoucherSetting)
    }

    // This is a separate once-only effect. Each event is sent exactly once per entry into
    // composition.
    LaunchedEffect(Unit) {
        dispatcher(VoucherContract.Event.SubmitVisitVoucherEvent)
    }

    // Both effect types are handled. Navigation to login always passes false, whatever the effect
    // carries.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is VoucherContract.Effect.OnNavigateToLogin -> {
                onNavigateToLogin(false)
            }

            is VoucherContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(effect.message))
        }
    }

    // Shared by banner clicks and result-screen buttons. If action is exactly "INTERNAL", the link
    // is resolved to an in-app route, and nothing happens when the resolver returns null. Any
    // other action, for example "EXTERNAL", opens the link in a web view with a null token.
    val onAction: (action: String, actionType: String, link: String) -> Unit =
        { action, actionType, link ->
            if (action == "INTERNAL") {
                resolveInternalNavigationRoute(actionType, link)
                    ?.let(onNavigateToRoute)
            } else {
                onNavigateToWebView(link, null)
            }
        }

    // In the button handler, the click event is dispatched before RedeemVoucher. The banner and
    // result handlers navigate first and dispatch their event afterwards.
    VoucherScreen(
        state = state,
        scrollState = rememberScrollState(),
        onVoucherCodeChanged = { newInput ->
            dispatcher(VoucherContract.Event.UpdateVoucherCodeValue(newInput))
        },
        onButtonClicked = {
            dispatcher(VoucherContract.Event.OnClickVoucherButtonEvent)
            dispatcher.invoke(VoucherContract.Event.RedeemVoucher(state.voucherCodeInput.value))
        },
        onBannerClick = { action, actionType, link ->
            onAction(action, actionType, link)
            dispatcher(VoucherContract.Event.OnClickVoucherBannerEvent)
        },
        onNavigateToAction = { action, actionType, link ->
            onAction(action, actionType, link)
            dispatcher(VoucherContract.Event.OnClickButtonAfterVoucherSubmitted)
        },
        onBack = onBack
    )
}

/**
 * Stateless and driven only by its parameters, so the preview below can render it with a
 * hand-built state.
 */
@Composable
fun VoucherScreen(
    state: VoucherContract.State,
    scrollState: ScrollState,
    onVoucherCodeChanged: (String) -> Unit,
    onButtonClicked: () -> Unit,
    onBannerClick: (action: String, actionType: String, link: String) -> Unit,
    onNavigateToAction: (action: String, actionType: String, link: String) -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.background(gray_12),
        topBar = {
            if (state.redeemedVoucher !is DataStateEmpty.Success) {
                WelnovikTopBar(
                    title = stringResource(R.string.voucher_title),
                    rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                    onRightIconClick = onBack
                )
            }
        },
        containerColor = Color.White

    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Loading shows a spinner. Error leaves the column empty, and Success renders the form
            // or result with the loaded settings.
            when (val voucherSetting = state.voucherSetting) {
                is DataState.Loading -> LoadingItem()
                is DataState.Error -> Unit
                is DataState.Success -> VoucherScreenContent(
                    settings = voucherSetting.data,
                    redeemedVoucher = state.redeemedVoucher,
                    scrollState = scrollState,
                    onBannerClick = onBannerClick,
                    voucherCodeInput = state.voucherCodeInput,
                    onVoucherCodeChanged = onVoucherCodeChanged,
                    onButtonClicked = onButtonClicked,
                    onNavigateToAction = onNavigateToAction
                )
            }
        }
    }
}

/**
 * Chooses between the result view and the input form based on the redemption state alone.
 */
@Composable
fun VoucherScreenContent(
    settings: VoucherSettingUiModel,
    redeemedVoucher: DataStateEmpty<RedeemVoucherUiModel>,
    scrollState: ScrollState,
    onBannerClick: (action: String, actionType: String, link: String) -> Unit,
    voucherCodeInput: TextInputEntry,
    onVoucherCodeChanged: (String) -> Unit,
    onButtonClicked: () -> Unit,
    onNavigateToAction: (action: String, actionType: String, link: String) -> Unit,
) {

    // The result view is shown only when redemption succeeded and returned data. Empty, Loading,
    // Error, and a null Success all fall through to the form.
    if (redeemedVoucher is DataStateEmpty.Success && redeemedVoucher.data != null) {
        VoucherResultScreen(redeemedVoucher.data!!, onNavigateToAction)
    } else {
        VoucherInputScreen(
            settings = settings,
            voucherButtonLoading = redeemedVoucher is DataStateEmpty.Loading,
            voucherCodeInput = voucherCodeInput,
            onVoucherCodeChanged = onVoucherCodeChanged,
            onButtonClicked = onButtonClicked,
            onBannerClick = onBannerClick,
            scrollState = scrollState
        )
    }
}

/**
 * Previews the input form with loaded preview settings and an empty redemption state, so both the
 * top bar and the form are shown. All callbacks do nothing.
 */
@Preview(showSystemUi = true)
@Composable
fun VoucherScreenPrev() {
    PreviewWrapper {
        VoucherScreen(
            state = VoucherContract.State(
                voucherSetting = DataState.Success(VoucherSettingUiModel.PREVIEW),
                redeemedVoucher = DataStateEmpty.Empty,
                voucherCodeInput = TextInputEntry.EMPTY
            ),
            scrollState = rememberScrollState(),
            onVoucherCodeChanged = {

            },
            onButtonClicked = {

            },
            onBannerClick = { action, actionType, link ->

            },
            onNavigateToAction = { action, actionType, link ->

            },
            onBack = {

            }
        )
    }
}
