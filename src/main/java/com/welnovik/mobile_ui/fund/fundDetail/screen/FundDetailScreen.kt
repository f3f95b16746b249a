/*
 * Fund detail screen in three layers. FundDetailRoute connects the Hilt FundDetailViewModel to the
 * UI. It dispatches the first loads when a fund id is known and turns one-off effects into
 * snackbars or the login screen. It also turns each UI callback into click events for the view
 * model plus the matching navigation or toggle. FundDetailScreen draws only from State, choosing
 * loading, error or content from state.fund and the bottom buttons from the loaded fund.
 * FundDetailSheetsAndDialogs draws the overlays whose visibility flags live in State, except the
 * change-broker notice, which is local.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.video.WelnovikVideoPreview
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.asset.fund.translateFundRiskToPersian
import com.welnovik.mobile_ui.common.asset.fund.translateFundTypeToPersian
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.sheet.fundBankAccounts.FundBankAccountSheet
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.changeBroker.util.isFundNeedChangeBroker
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.DivideRevenueCard
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.FundActivationDialog
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.FundAdditionalInfo
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.ProfitSharing
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.UserFundInfo
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.FundAssetSheet
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart.FundChart
import com.welnovik.mobile_ui.fund.fundDetail.viewModel.FundDetailContract
import com.welnovik.mobile_ui.fund.fundDetail.viewModel.FundDetailViewModel
import com.welnovik.mobile_ui.pma.pmaPlan.screen.component.CounsellingDialog
import kotlinx.collections.immutable.persistentListOf

/**
 * Keeps no state of its own. All it shows comes from the state returned by use(viewModel), and
 * each user action dispatches an event, calls a navigation lambda, or does both with the event
 * sent first.
 */
@Composable
fun FundDetailRoute(
    viewModel: FundDetailViewModel = hiltViewModel(),
    fundId: String?,
    onBackClick: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToFundHistory: (fundId: String, serviceType: String?) -> Unit,
    onNavigateToWebBrowser: (url: String, title: String) -> Unit,
    onNavigateToBuyFund: (fundId: String) -> Unit,
    onNavigateToSellFundScreen: (fundDetail: FundDetailUiModel, fundId: String) -> Unit,
    onNavigateToVideo: (videoId: String) -> Unit,
    onNavigateToChangeBroker: (fundId: String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToFundCertificate: () -> Unit,
    onNavigateToTurnover: () -> Unit,
    onNavigateToBankTab: () -> Unit,
    onNavigateToActivation: (fundId: String) -> Unit,
    onNavigateToDivideRevenueHistoryScreen: (fundId: String) -> Unit,
) {
    WelnovikStatusBar(color = gray_12)
    // use hands back the current state, the effect stream and the dispatch function, destructured
    // in that order.
    val (state, effect, dispatch) = use(viewModel)

    // A null id fetches nothing.
    LaunchedEffect(fundId) {
        // Reruns only when fundId changes. It requests the initial data, records the visit and
        // refreshes the user's activation state, in that order.
        fundId?.let {
            dispatch(FundDetailContract.Event.FetchInitialData(it))
            dispatch(FundDetailContract.Event.SubmitVisitEvent(it))
            dispatch(FundDetailContract.Event.RefreshUserActivationState)
        }
    }

    // Effects are handled once each as they arrive, unlike state, which is re-read on every
    // recomposition. A message becomes a snackbar, and the login effect leaves for the login
    // screen.
    effect.collectInLaunchedEffect {
        when (it) {
            is FundDetailContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(message = it.message))
            FundDetailContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
        }
    }

    // Every fund-based callback below uses dsCode and sends a null code as an empty string instead
    // of skipping. Events and navigation therefore still fire for a fund without a code.
    FundDetailScreen(
        state = state,
        onBack = onBackClick,
        onTryAgain = { fundId?.let { dispatch(FundDetailContract.Event.FetchInitialData(it)) } },
        onBuy = { fund ->
            dispatch(FundDetailContract.Event.SubmitBuyClickEvent(fund.dsCode.orEmpty()))
            onNavigateToBuyFund(fund.dsCode.orEmpty())
        },
        onSell = { fund ->
            dispatch(FundDetailContract.Event.SubmitSellClickEvent(fund.dsCode.orEmpty()))
            onNavigateToSellFundScreen(fund, fund.dsCode.orEmpty())
        },
        onOpenDivideRevenueHistory = { fund -> onNavigateToDivideRevenueHistoryScreen(fund.dsCode.orEmpty()) },
        onToggleReinvestDialog = { show ->
            (state.fund as? DataState.Success)?.data?.dsCode?.takeIf { show }?.let {
                // The reinvest-setting event is sent only when opening (show true) with a fund
                // loaded. Closing only dispatches the toggle.
                dispatch(FundDetailContract.Event.OnReinvestSettingClickEvent(it))
            }
            dispatch(FundDetailContract.Event.OnToggleReinvestDialog(show))
        },
        onRefreshProfitSharingInfo = { fund -> dispatch(FundDetailContract.Event.FetchProfitSharingInfo(fund.dsCode.orEmpty())) },
        onToggleUserActivationDialog = { dispatch(FundDetailContract.Event.OnToggleUserActivationDialog(it)) },
        onToggleFundActivationDialog = { dispatch(FundDetailContract.Event.OnToggleFundActivationDialog(it)) },
        onActivateUser = { fund ->
            dispatch(FundDetailContract.Event.OnFundAccountActivationClickEvent(fund.dsCode.orEmpty()))
            onNavigateToActivation(fund.dsCode.orEmpty())
        },
        onActivateFund = { fund ->
            dispatch(FundDetailContract.Event.OnFundOnboardingSubmitClickEvent(fund.dsCode.orEmpty()))
            onNavigateToActivation(fund.dsCode.orEmpty())
        },
        onOpenHistory = { fund ->
            dispatch(FundDetailContract.Event.OnFundOrderHistoryEvent(fund.dsCode.orEmpty()))
            onNavigateToFundHistory(fund.dsCode.orEmpty(), null)
        },
        onToggleFundAssetSheet = { show ->
            (state.fund as? DataState.Success)?.data?.dsCode?.takeIf { show }?.let {
                // Same pattern as the reinvest toggle: opening the sheet for a loaded fund also
                // reports the click, and closing does not.
                dispatch(FundDetailContract.Event.OnOpenFundAssetSheetClickEvent(it))
            }
            dispatch(FundDetailContract.Event.OnToggleFundAssetSheet(show))
        },
        onToggleBankAccountSheet = { dispatch(FundDetailContract.Event.OnToggleBankAccountSheet(it)) },
        onToggleSellWithBankDialog = { dispatch(FundDetailContract.Event.OnToggleSellWithBankDialog(it)) },
        onOpenWebPage = onNavigateToWebBrowser,
        onNavigateToFundCertificate = onNavigateToFundCertificate,
        onNavigateToTurnover = onNavigateToTurnover,
        onChangeBroker = { fund ->
            dispatch(FundDetailContract.Event.OnNavigateToChangeBrokerClickEvent(fund.dsCode.orEmpty()))
            onNavigateToChangeBroker(fund.dsCode.orEmpty())
        },
        onPlayVideo = { fund, link ->
            dispatch(FundDetailContract.Event.OnClickFundVideoEvent(fund.dsCode.orEmpty()))
            onNavigateToVideo(link)
        },
        onRequestCounselling = { fund ->
            dispatch(FundDetailContract.Event.OnCounsellingRequestClickEvent(fund.dsCode.orEmpty()))
            dispatch(FundDetailContract.Event.OnRequestConsultant(fund.dsCode.orEmpty()))
        },
        onToggleCounsellingDialog = { dispatch(FundDetailContract.Event.OnToggleCounsellingDialog(it)) },
        onNavigateToBankTab = onNavigateToBankTab,
    )
}

/**
 * The fund's detail: its chart, info, the user's holding, profit sharing, dividends and video, with
 * buy and sell (or the counselling request, for a fund that can't be traded here) at the bottom.
 * Buy asks an inactive user, or a holder whose fund account isn't active, to activate first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundDetailScreen(
    state: FundDetailContract.State,
    onBack: () -> Unit,
    onTryAgain: () -> Unit,
    onBuy: (FundDetailUiModel) -> Unit,
    onSell: (FundDetailUiModel) -> Unit,
    onOpenDivideRevenueHistory: (FundDetailUiModel) -> Unit,
    onToggleReinvestDialog: (Boolean) -> Unit,
    onRefreshProfitSharingInfo: (FundDetailUiModel) -> Unit,
    onToggleUserActivationDialog: (Boolean) -> Unit,
    onToggleFundActivationDialog: (Boolean) -> Unit,
    onActivateUser: (FundDetailUiModel) -> Unit,
    onActivateFund: (FundDetailUiModel) -> Unit,
    onOpenHistory: (FundDetailUiModel) -> Unit,
    onToggleFundAssetSheet: (Boolean) -> Unit,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    onToggleSellWithBankDialog: (Boolean) -> Unit,
    onOpenWebPage: (url: String, title: String) -> Unit,
    onNavigateToFundCertificate: () -> Unit,
    onNavigateToTurnover: () -> Unit,
    onChangeBroker: (FundDetailUiModel) -> Unit,
    onPlayVideo: (FundDetailUiModel, link: String) -> Unit,
    onRequestCounselling: (FundDetailUiModel) -> Unit,
    onToggleCounsellingDialog: (Boolean) -> Unit,
    onNavigateToBankTab: () -> Unit,
) {
    // Null while loading or after an error. Until the fund loads, the top bar has no history icon,
    // the bottom bar is empty and no overlay is drawn.
    val fund = (state.fund as? DataState.Success)?.data
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = fund?.fundName.orEmpty(),
                onBack = onBack,
                leftIconId = if (fund != null) R.drawable.ic_history else null,
                onLeftClick = { fund?.let(onOpenHistory) },
            )
        },
        bottomBar = {
            fund?.let {
                // Only an explicit false counts, so a null isTradeable still gets buy and sell. A
                // false one gets the counselling request instead.
                if (it.isTradeable == false) {
                    // Shows a spinner while state.counsellingRequest is loading. The Route
                    // dispatches both counselling events on this click.
                    WelnovikBottomButton(
                        text = stringResource(R.string.consultant_request),
                        textColor = Color.White,
                        isLoading = state.counsellingRequest is DataStateEmpty.Loading,
                        onClick = { onRequestCounselling(it) },
                    )
                } else {
                    WelnovikBottomButton(
                        text = stringResource(R.string.buy),
                        textColor = Color.White,
                        onClick = {
                            when {
                                // Checks run in order. An inactive user is asked to activate the
                                // account before the holding is looked at. A holder whose status
                                // is anything but ACTIVE, null included, is asked to activate the
                                // fund. A user with no holding, or an active one, goes to buy.
                                !state.isUserActive -> onToggleUserActivationDialog(true)
                                it.userAssetInfo != null && it.userAssetInfo.status != "ACTIVE" ->
                                    onToggleFundActivationDialog(true)
                                else -> onBuy(it)
                            }
                        },
                        secondButtonText = if (it.userAssetInfo != null) stringResource(R.string.sell) else null,
                        // A fund backing the user's bank card is sold through the bank.
                        onSecondButtonClick = {
                            if (it.userAssetInfo?.isAssetBack == true) onToggleSellWithBankDialog(true) else onSell(it)
                        },
                    )
                }
            }
        },
        containerColor = gray_12,
    ) { padding ->
        val modifier = Modifier.padding(padding).consumeWindowInsets(padding)
        // The body follows state.fund alone. Intervals, profit sharing and video only matter once
        // the fund is Success.
        when (val fundState = state.fund) {
            // Loading and error both fill the padded area. The error view's retry refetches only
            // when the Route has a non-null fundId.
            DataState.Loading -> LoadingItem(modifier.fillMaxSize())
            is DataState.Error -> WelnovikErrorView(onTryAgain = onTryAgain, modifier = modifier.fillMaxSize())
            is DataState.Success -> Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                val data = fundState.data
                // FundChart reads intervals[index], so it needs at least one interval.
                if (state.intervals.isNotEmpty()) {
                    // isGold is always false on this screen. The chart's id and title come from
                    // the loaded fund.
                    FundChart(
                        fundId = data.dsCode.orEmpty(),
                        fundTitle = data.fundName.orEmpty(),
                        intervals = state.intervals,
                        isGold = false,
                        modifier = Modifier.padding(vertical = 8.dp),
                    )
                }
                // Shown for every loaded fund, whether or not the user holds it. The whole fund
                // model is passed in.
                UserFundInfo(fund = data, modifier = Modifier.fillMaxWidth())
                // Tapping the extra info only asks to open the asset sheet. The Route also reports
                // the opening with the fund's code.
                FundAdditionalInfo(
                    fund = data,
                    onAdditionalInfoClick = { onToggleFundAssetSheet(true) },
                    modifier = Modifier.padding(top = 8.dp),
                )
                // The reinvest dialog's visibility lives in state.showReinvestDialog.
                // ProfitSharing only asks to show or dismiss it, and a refresh reloads profit
                // sharing for this fund's code.
                ProfitSharing(
                    profitSharing = state.profitSharing,
                    fund = data,
                    showReinvestDialog = state.showReinvestDialog,
                    onShowReinvestDialog = { onToggleReinvestDialog(true) },
                    onDismissReinvestDialog = { onToggleReinvestDialog(false) },
                    onRefreshProfitSharingInfo = { onRefreshProfitSharingInfo(data) },
                    modifier = Modifier.padding(top = 8.dp),
                )
                // The card is shown only for a holder, meaning userAssetInfo is not null. Tapping
                // it opens the dividend history for this fund's code.
                DivideRevenueCard(
                    showCard = data.userAssetInfo != null,
                    modifier = Modifier
                        .padding(20.dp)
                        .clickable { onOpenDivideRevenueHistory(data) },
                )
                (state.video as? DataState.Success)?.data?.let { video ->
                    WelnovikVideoPreview(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                        title = video.title,
                        videoUrl = video.link,
                        coverUrl = video.coverPhoto,
                        duration = video.duration,
                        onPlay = { onPlayVideo(data, it) },
                    )
                }
            }
        }
    }
    // Every overlay needs the loaded fund. While state.fund is loading or failed, none of them
    // appears, even if its flag in State is set.
    if (fund != null) {
        FundDetailSheetsAndDialogs(
            fund = fund,
            state = state,
            onToggleUserActivationDialog = onToggleUserActivationDialog,
            onToggleFundActivationDialog = onToggleFundActivationDialog,
            onActivateUser = onActivateUser,
            onActivateFund = onActivateFund,
            onToggleFundAssetSheet = onToggleFundAssetSheet,
            onToggleBankAccountSheet = onToggleBankAccountSheet,
            onToggleSellWithBankDialog = onToggleSellWithBankDialog,
            onOpenWebPage = onOpenWebPage,
            onNavigateToFundCertificate = onNavigateToFundCertificate,
            onNavigateToTurnover = onNavigateToTurnover,
            onChangeBroker = onChangeBroker,
            onToggleCounsellingDialog = onToggleCounsellingDialog,
            onNavigateToBankTab = onNavigateToBankTab,
        )
    }
}

/**
 * What the detail opens over itself: the asset composition sheet (with the change-broker notice it
 * leads to), the fund's bank accounts, the activation dialogs, the sell-through-bank notice and the
 * counselling answer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FundDetailSheetsAndDialogs(
    fund: FundDetailUiModel,
    state: FundDetailContract.State,
    onToggleUserActivationDialog: (Boolean) -> Unit,
    onToggleFundActivationDialog: (Boolean) -> Unit,
    onActivateUser: (FundDetailUiModel) -> Unit,
    onActivateFund: (FundDetailUiModel) -> Unit,
    onToggleFundAssetSheet: (Boolean) -> Unit,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    onToggleSellWithBankDialog: (Boolean) -> Unit,
    onOpenWebPage: (url: String, title: String) -> Unit,
    onNavigateToFundCertificate: () -> Unit,
    onNavigateToTurnover: () -> Unit,
    onChangeBroker: (FundDetailUiModel) -> Unit,
    onToggleCounsellingDialog: (Boolean) -> Unit,
    onNavigateToBankTab: () -> Unit,
) {
    // Kept here rather than in State. It is dropped, and so hidden again, whenever state.fund
    // stops being Success and this composable leaves the composition.
    var showChangeBrokerDialog by remember { mutableStateOf(false) }
    if (state.showFundAssetSheet) {
        // Titles are resolved now because stringResource only works during composition, not inside
        // the click lambdas that use them.
        val prospectusTitle = stringResource(R.string.fund_asseet_letter_of_hope)
        val statuteTitle = stringResource(R.string.fund_asset_statute)
        // Any type other than etf, compared ignoring case, counts as non-ETF, and so does a null
        // type. A missing prospectus or statute link makes its button do nothing.
        FundAssetSheet(
            fundId = fund.dsCode.orEmpty(),
            isNonEtf = fund.type?.lowercase() != "etf",
            userHasAssetFromThisFund = fund.userAssetInfo != null,
            needChangeBroker = isFundNeedChangeBroker(fund.type, fund.userAssetInfo?.changeBroker),
            onChangeBrokerClick = { showChangeBrokerDialog = true },
            tags = persistentListOf(
                translateFundTypeToPersian(fund.fundType),
                translateFundRiskToPersian(fund.riskType),
            ),
            description = fund.description,
            sheetState = rememberModalBottomSheetState(),
            onToggleFundAssetSheet = onToggleFundAssetSheet,
            onToggleBankAccountSheet = onToggleBankAccountSheet,
            onOpenFundProspectus = { fund.prospectusLink?.let { onOpenWebPage(it, prospectusTitle) } },
            onOpenFundStatute = { fund.statuteLink?.let { onOpenWebPage(it, statuteTitle) } },
            onNavigateToFundCertificate = onNavigateToFundCertificate,
            onNavigateToFundTurnover = onNavigateToTurnover,
        )
    }
    // The button hides the notice before navigating, so it is not still open when the user comes
    // back.
    if (showChangeBrokerDialog) {
        ChangeBrokerDialog(
            onDismissDialog = { showChangeBrokerDialog = false },
            onClickDialogButton = {
                showChangeBrokerDialog = false
                onChangeBroker(fund)
            },
        )
    }
    // The bank account sheet needs both its flag and a loaded account list. While the list is
    // loading or has failed, setting the flag shows nothing.
    val bankAccounts = (state.bankAccounts as? DataState.Success)?.data
    if (state.showBankAccountSheet && bankAccounts != null) {
        FundBankAccountSheet(
            bankAccounts = bankAccounts,
            sheetState = rememberModalBottomSheetState(),
            onToggleBankAccountSheet = onToggleBankAccountSheet,
        )
    }
    // The two activation dialogs differ only in their texts and callback. In the Route, both
    // dispatch a click event and then navigate to activation with the fund's code.
    if (state.showUserActivationDialog) {
        FundActivationDialog(
            onDismiss = { onToggleUserActivationDialog(false) },
            onButtonClick = { onActivateUser(fund) },
            title = stringResource(R.string.fund_activation_account_title),
            description = stringResource(R.string.fund_activation_account_description),
            buttonText = stringResource(R.string.fund_activation_account_button_text),
        )
    }
    if (state.showFundActivationDialog) {
        FundActivationDialog(
            onDismiss = { onToggleFundActivationDialog(false) },
            onButtonClick = { onActivateFund(fund) },
            title = stringResource(R.string.fund_activation_fund_title),
            description = stringResource(R.string.fund_activation_fund_description),
            buttonText = stringResource(R.string.fund_activation_fund_button_text),
        )
    }
    // The button closes the dialog and then opens the bank tab. Dismissing only closes it.
    if (state.showSellWithBankDialog) {
        WelnovikDialog(
            title = stringResource(R.string.fund_detail_sell_with_bank_dialog_title),
            onDismiss = { onToggleSellWithBankDialog(false) },
            buttonText = stringResource(R.string.fund_detail_sell_with_bank_dialog_button_text),
            onButtonClick = {
                onToggleSellWithBankDialog(false)
                onNavigateToBankTab()
            },
        ) {
            // Same gray, 20dp-padded paragraph layout as ChangeBrokerDialogContent, here with
            // three texts.
            Column(modifier = Modifier.padding(20.dp)) {
                listOf(
                    R.string.fund_detail_sell_with_bank_dialog_desc_1,
                    R.string.fund_detail_sell_with_bank_dialog_desc_2,
                    R.string.fund_detail_sell_with_bank_dialog_desc_3,
                ).forEach {
                    Text(
                        text = stringResource(it),
                        style = MaterialTheme.typography.bodyMedium.copy(color = gray),
                    )
                }
            }
        }
    }
    // Only dismissal is wired, so the dialog can do nothing but close through the counselling
    // toggle.
    if (state.showCounsellingDialog) {
        CounsellingDialog(onDismiss = { onToggleCounsellingDialog(false) })
    }
}
