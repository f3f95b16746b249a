/*
 * Builds the asset-management tab. AssetRoute connects an AssetViewModel to the screen: it turns
 * the view model's one-shot effects into a login relaunch or a snackbar, sends a visit event and
 * registers a periodic user-asset sync when it enters composition, and wraps the content in
 * pull-to-refresh. AssetTab is stateless. It reads AssetContract.State and shows loading, error or
 * success content according to the userAsset DataState. Each user action goes back up as a
 * callback, and AssetRoute usually pairs an outer navigation call with a matching event dispatched
 * to the view model.
 */
package com.welnovik.mobile_ui.asset.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.UserAssetSuccess
import com.welnovik.mobile_ui.asset.viewModel.AssetContract
import com.welnovik.mobile_ui.asset.viewModel.AssetViewModel
import com.welnovik.mobile_ui.bank.bankTab.WelnovikPullToRefreshLayout
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.taskmanager.di.LocalPeriodicTaskHelper
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.home.screen.component.assetComposition.component.setAssetTitleAndDescription
import kotlinx.collections.immutable.persistentListOf

@Composable
fun AssetRoute(
    viewModel: AssetViewModel = hiltViewModel(),
    onRelaunchToLogin: () -> Unit,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToPmaDetail: (String, String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToInvestTab: () -> Unit,
    onNavigateToChangeBroker: (String) -> Unit,
    onNavigateToOrderHistory: () -> Unit,
    modifier: Modifier,
) {

    WelnovikStatusBar(color = gray_12)
    // use splits the view model into the current state, a stream of one-shot effects and a
    // dispatch function, and the code below relies on all three.
    val (state, effects, dispatch) = use(viewModel)

    // Effects are consumed once as they arrive, so a relaunch or message is not replayed when the
    // screen recomposes.
    effects.collectInLaunchedEffect { effect ->
        when (effect) {
            is AssetContract.Effect.OnNavigateToLogin -> {
                onRelaunchToLogin()
            }

            is AssetContract.Effect.OnDisplayMessage -> {
                onDisplayMessage(SnackbarMessage(effect.message))
            }
        }
    }

    // A Unit key makes this run once each time the route enters composition rather than on every
    // recomposition, so the visit event is not sent repeatedly.
    LaunchedEffect(Unit) {
        dispatch(AssetContract.Event.SubmitVisitEvent)
    }

    run {
        // The CompositionLocal must be read here in composable scope, because it cannot be read
        // inside the coroutine. The run block only limits the scope of this local name.
        val periodicTaskHelper = LocalPeriodicTaskHelper.current
        LaunchedEffect(Unit) {
            periodicTaskHelper.registerUserAssetSyncTask()
        }
    }

    // Pull-to-refresh sends FetchInitialData(true), while the error view's retry sends
    // FetchInitialData(false). This flag is the only difference between the two paths.
    WelnovikPullToRefreshLayout (
        isRefreshing = state.isRefreshing,
        onRefresh = {
            dispatch(AssetContract.Event.FetchInitialData(true))
        }
    ){
        // These lambdas are rebuilt on each recomposition, so those that read state see the values
        // from the latest recomposition.
        AssetTab(
            state = state,
            onNavigateToFundDetail = {
                onNavigateToFundDetail(it)
                dispatch(AssetContract.Event.OnAssetFundDetailsClickEvent(it))
            },
            onNavigateToPmaDetail = { slotId, fundId ->
                onNavigateToPmaDetail(slotId, fundId)
                dispatch(AssetContract.Event.OnAssetPmaDetailsClickEvent(slotId))
            },
            onNavigateToInvestTab = onNavigateToInvestTab,
            modifier = modifier,
            onPieItemClick = { dispatch(AssetContract.Event.OnPieChartClick(it)) },
            onNavigateToChangeBroker = {
                state.changeBrokerDialogFundId?.let {
                    // This runs only when the state holds a fund id for the broker dialog. With a
                    // null id the click does nothing, and neither navigation nor the event
                    // happens.
                    onNavigateToChangeBroker(it)
                    dispatch(AssetContract.Event.OnNavigateToChangeBrokerClickEvent(it))
                }
            },
            onUpdateChangeBrokerDialogStatus = { show, id ->
                dispatch(
                    AssetContract.Event.OnUpdateChangeBrokerDialogStatus(
                        show,
                        id,
                    ),
                )
            },
            onDismissChangeBrokerDialog = {
                state.changeBrokerDialogFundId?.let {
                    // Dismissing sends show=false together with the stored fund id. If no id is
                    // stored, nothing is dispatched.
                    dispatch(
                        AssetContract.Event.OnUpdateChangeBrokerDialogStatus(
                            false,
                            it,
                        ),
                    )
                }
            },
            onFetchInitialData = {
                dispatch(AssetContract.Event.FetchInitialData(false))
            },
            onNavigateToOrderHistory = {
                onNavigateToOrderHistory()
                dispatch(AssetContract.Event.OnAssetAllOrdersClickEvent)
            },
            onInProgressOrderClick = {
                dispatch(AssetContract.Event.OnAssetAllPendingOrdersClickEvent)
            },
        )
    }
}

/**
 * Renders from state alone and never calls the view model. This is why the preview below can drive
 * it with a hand-built State and empty callbacks.
 */
@Composable
fun AssetTab(
    state: AssetContract.State,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToPmaDetail: (String, String) -> Unit,
    onNavigateToInvestTab: () -> Unit,
    modifier: Modifier,
    onPieItemClick: (PieChartItem) -> Unit,
    onNavigateToChangeBroker: () -> Unit,
    onUpdateChangeBrokerDialogStatus: (Boolean, String) -> Unit,
    onDismissChangeBrokerDialog: () -> Unit,
    onFetchInitialData: () -> Unit,
    onNavigateToOrderHistory: () -> Unit,
    onInProgressOrderClick: () -> Unit,
) {

    // This is null when the state has no pie chart data, and in that case the user-has-asset
    // branch below would pass null through to the chart.
    val customTitlePieChart = state.pieChartData?.setAssetTitleAndDescription()
    val earlyUserChartTitle = stringResource(R.string.asset_tab_early_user_chart_title)
    val fundTitle = stringResource(R.string.fund)
    val pmaTitle = stringResource(R.string.pma)
    val stockTitle = stringResource(R.string.stock)

    // Placeholder legend for users without assets. It lists all three categories, with fund at 100
    // and PMA and stock at 0, and every value is 0, so each category name still appears.
    val earlyUserPieChartItems =
        PieChartData(
            title = earlyUserChartTitle,
            description = null,
            data = persistentListOf(
                PieChartItem(
                    label = fundTitle,
                    data = 100.0,
                    value = 0L,
                    selectedColor = growGreen,
                    color = growGreen,
                ),
                PieChartItem(
                    label = pmaTitle,
                    data = 0.0,
                    value = 0L,
                    selectedColor = blue,
                    color = blue,
                ),

                PieChartItem(
                    label = stockTitle,
                    data = 0.0,
                    value = 0L,
                    selectedColor = turquoise,
                    color = turquoise,
                ),
            ),
        )

    // Placeholder chart for users without assets. It is a single gray slice with an empty label
    // covering the whole circle, so no category is highlighted.
    val noDataPieChartItems =
        PieChartData(
            title = earlyUserChartTitle,
            description = null,
            data = persistentListOf(
                PieChartItem(
                    label = "",
                    data = 100.0,
                    value = 0L,
                    selectedColor = gray_7,
                    color = gray_7,
                ),
            ),
        )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        WelnovikTopBar(
            title = stringResource(R.string.asset_management),
            backgroundColor = gray_12,
        )
        // Loading shows a spinner item, and Error offers a retry that reloads through
        // onFetchInitialData. Only Success builds the charts, so the top bar is the only part
        // shown in every state.
        when (state.userAsset) {
            is DataState.Success -> {
                // Any total value above zero counts as owning assets. A total of zero or below
                // switches both the chart and the legend to the placeholders.
                val hasUserAsset by remember {
                    derivedStateOf {
                        state.userAsset.data.totalValue > 0L
                    }
                }

                // This value feeds the drawn chart. Example: with totalValue 0 it is the single
                // gray slice, and with totalValue 5000 it is the titled chart built from state.
                val piChartData by remember(customTitlePieChart) {
                    derivedStateOf {
                        if (hasUserAsset) customTitlePieChart else noDataPieChartItems
                    }
                }

                // This value feeds the legend, which with no assets uses the three-category list
                // rather than the gray slice. The drawn chart can therefore be empty while the
                // legend still names fund, PMA and stock.
                val pieChartData by remember(customTitlePieChart) {
                    derivedStateOf {
                        if (hasUserAsset) customTitlePieChart else earlyUserPieChartItems
                    }
                }

                // The chart may report a null item, which is dropped here so that onPieItemClick
                // only ever receives a real slice.
                UserAssetSuccess(
                    userHasAsset = hasUserAsset,
                    assets = state.userAsset.data,
                    pieChartData = piChartData,
                    pieChartLegends = pieChartData,
                    inProgressOrders = state.inProgressOrders,
                    onNavigateToFundDetail = onNavigateToFundDetail,
                    onNavigateToPmaDetail = onNavigateToPmaDetail,
                    onNavigateToInvestTab = onNavigateToInvestTab,
                    onPieItemClick = { it?.let(onPieItemClick) },
                    onDismissChangeBrokerDialog = onDismissChangeBrokerDialog,
                    showChangeBrokerDialog = state.showChangeBrokerDialog,
                    onNavigateToChangeBroker = onNavigateToChangeBroker,
                    onUpdateChangeBrokerDialogStatus = onUpdateChangeBrokerDialogStatus,
                    onNavigateToOrderHistory = onNavigateToOrderHistory,
                    onInProgressOrderClick = onInProgressOrderClick,
                    vScrollState = rememberScrollState(),
                )
            }

            is DataState.Error -> WelnovikErrorView(onTryAgain = onFetchInitialData)
            is DataState.Loading -> LoadingItem()
        }
    }
}

/**
 * Renders the success branch with preview asset data, an empty chart model, no in-progress orders
 * and the broker dialog closed. Whether the placeholders appear depends on the preview model's
 * totalValue.
 */
@Preview
@Composable
fun AssetTabPrev() {
    PreviewWrapper {
        AssetTab(
            state =
            AssetContract.State(
                userAsset = DataState.Success(UserAssetUiModel.PREVIEW),
                pieChartData = PieChartData.EMPTY,
                inProgressOrders = DataState.Success(persistentListOf()),
                showChangeBrokerDialog = false,
                changeBrokerDialogFundId = null,
                isRefreshing = false,
            ),
            onNavigateToFundDetail = {},
            onNavigateToPmaDetail = { _, _ -> },
            onNavigateToInvestTab = {},
            modifier = Modifier,
            onPieItemClick = { },
            onNavigateToChangeBroker = { },
            onUpdateChangeBrokerDialogStatus = { _, _ -> },
            onDismissChangeBrokerDialog = {},
            onFetchInitialData = {},
            onNavigateToOrderHistory = {},
            onInProgressOrderClick = {},
        )
    }
}
