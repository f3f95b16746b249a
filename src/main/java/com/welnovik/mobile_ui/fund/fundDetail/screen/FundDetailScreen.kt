package com.welnovik.mobile_ui.fund.fundDetail.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.DivideRevenueCard
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.FundActivationDialog
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.FundAdditionalInfo
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.ProfitSharing
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.UserFundInfo
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart.FundChart
import com.welnovik.mobile_ui.fund.fundDetail.viewModel.FundDetailContract
import com.welnovik.mobile_ui.fund.fundDetail.viewModel.FundDetailViewModel

@Composable
fun FundDetailRoute(
    viewModel: FundDetailViewModel = hiltViewModel(),
    fundId: String?,
    onBackClick: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToFundHistory: (fullName: String, fundId: String) -> Unit,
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
    val (state, effect, dispatch) = use(viewModel)

    // A null id fetches nothing.
    LaunchedEffect(fundId) {
        fundId?.let {
            dispatch(FundDetailContract.Event.FetchInitialData(it))
            dispatch(FundDetailContract.Event.SubmitVisitEvent(it))
        }
    }

    effect.collectInLaunchedEffect {
        when (it) {
            is FundDetailContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(message = it.message))
            FundDetailContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
        }
    }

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
        onToggleReinvestDialog = { dispatch(FundDetailContract.Event.OnToggleReinvestDialog(it)) },
        onRefreshProfitSharingInfo = { fund -> dispatch(FundDetailContract.Event.FetchProfitSharingInfo(fund.dsCode.orEmpty())) },
        onToggleFundActivationDialog = { dispatch(FundDetailContract.Event.OnToggleFundActivationDialog(it)) },
        onActivateFund = { fund ->
            dispatch(FundDetailContract.Event.OnFundAccountActivationClickEvent(fund.dsCode.orEmpty()))
            onNavigateToActivation(fund.dsCode.orEmpty())
        },
    )
}

/**
 * The fund's detail: its chart, info, the user's holding, profit sharing and dividends, with buy and sell
 * at the bottom.
 */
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
    onToggleFundActivationDialog: (Boolean) -> Unit,
    onActivateFund: (FundDetailUiModel) -> Unit,
) {
    val fund = (state.fund as? DataState.Success)?.data
    Scaffold(
        topBar = { WelnovikTopBar(title = fund?.fundName.orEmpty(), onLeftClick = onBack) },
        bottomBar = {
            fund?.let {
                WelnovikBottomButton(
                    text = stringResource(R.string.buy),
                    onClick = { onBuy(it) },
                    secondButtonText = if (it.userAssetInfo != null) stringResource(R.string.sell) else null,
                    onSecondButtonClick = { onSell(it) },
                )
            }
        },
        containerColor = gray_12,
    ) { padding ->
        val modifier = Modifier.padding(padding).consumeWindowInsets(padding)
        when (val fundState = state.fund) {
            DataState.Loading -> LoadingItem(modifier.fillMaxSize())
            is DataState.Error -> WelnovikErrorView(onTryAgain = onTryAgain, modifier = modifier.fillMaxSize())
            is DataState.Success -> Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                val data = fundState.data
                // FundChart reads intervals[index], so it needs at least one interval.
                if (state.intervals.isNotEmpty()) {
                    FundChart(
                        fundId = data.dsCode.orEmpty(),
                        fundTitle = data.fundName.orEmpty(),
                        intervals = state.intervals,
                        isGold = false,
                        modifier = Modifier.padding(vertical = 8.dp),
                    )
                }
                UserFundInfo(fund = data, modifier = Modifier.fillMaxWidth())
                FundAdditionalInfo(fund = data, onAdditionalInfoClick = {}, modifier = Modifier.padding(top = 8.dp))
                ProfitSharing(
                    profitSharing = state.profitSharing,
                    fund = data,
                    showReinvestDialog = state.showReinvestDialog,
                    onShowReinvestDialog = { onToggleReinvestDialog(true) },
                    onDismissReinvestDialog = { onToggleReinvestDialog(false) },
                    onRefreshProfitSharingInfo = { onRefreshProfitSharingInfo(data) },
                    modifier = Modifier.padding(top = 8.dp),
                )
                DivideRevenueCard(
                    showCard = data.userAssetInfo != null,
                    modifier = Modifier
                        .padding(20.dp)
                        .clickable { onOpenDivideRevenueHistory(data) },
                )
            }
        }
    }
    if (fund != null && state.showFundActivationDialog) {
        FundActivationDialog(
            onDismiss = { onToggleFundActivationDialog(false) },
            onButtonClick = { onActivateFund(fund) },
            title = stringResource(R.string.fund_activation_fund_title),
            description = stringResource(R.string.fund_activation_fund_description),
            buttonText = stringResource(R.string.fund_activation_fund_button_text),
        )
    }
}
