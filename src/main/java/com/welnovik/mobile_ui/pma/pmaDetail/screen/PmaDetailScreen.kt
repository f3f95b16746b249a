/*
 * Connects PmaDetailViewModel to a stateless detail screen for one PMA. The route turns one-shot
 * effects into login navigation or snackbars, sends the initial fetch and the visit event when an
 * id is present, and turns each user action into a contract event. The screen renders three
 * independent DataState sections (detail with info and chart, status, and asset composition) in
 * one scrolling column, with deposit and transactions buttons pinned below. The asset sheet
 * follows state alone: it opens from the composition's more-detail action and closes through
 * onToggleAssetSheet(false).
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.domain.repository.pma.model.PmaAssetCompositionItemUiModel
import com.welnovik.domain.repository.pma.model.PmaDetailUiModel
import com.welnovik.domain.repository.pma.model.PmaStatusUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaDetail.screen.component.PmaAssetComposition
import com.welnovik.mobile_ui.pma.pmaDetail.screen.component.PmaChart
import com.welnovik.mobile_ui.pma.pmaDetail.screen.component.PmaInfo
import com.welnovik.mobile_ui.pma.pmaDetail.screen.component.PmaStatus
import com.welnovik.mobile_ui.pma.pmaDetail.screen.component.getTabs
import com.welnovik.mobile_ui.pma.pmaDetail.screen.component.sheet.PmaAssetsSheet
import com.welnovik.mobile_ui.pma.pmaDetail.viewModel.PmaDetailContract
import com.welnovik.mobile_ui.pma.pmaDetail.viewModel.PmaDetailViewModel

import kotlinx.collections.immutable.ImmutableList

/**
 * With a null pmaId no event is dispatched, retry included, yet the screen still renders.
 */
@Composable
fun PmaDetailRoute(
    viewModel: PmaDetailViewModel = hiltViewModel(),
    pmaId: String?,
    pmaTitle: String?,
    onBack: () -> Unit,
    onNavigateToPmaHistoryDetails: (String) -> Unit,
    onNavigateToPmaAddInvests: (String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    WelnovikStatusBar()
    val (state, effect, dispatch) = use(viewModel)

    // Each effect maps to one host callback; the message text is wrapped in a SnackbarMessage.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is PmaDetailContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is PmaDetailContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(effect.message))
        }
    }

    // Keyed on pmaId, so this runs once per id rather than on every recomposition, and again if
    // the id changes. The fetch is dispatched before the visit event.
    LaunchedEffect(pmaId) {
        pmaId?.let {
            dispatch(PmaDetailContract.Event.FetchInitialData(it))
            dispatch(PmaDetailContract.Event.SubmitVisitEvent(it))
        }
    }

    // onRetry only refetches; the visit event stays one per id through the effect above.
    PmaDetailScreen(
        pmaId = pmaId ?: "",
        pmaTitle = pmaTitle,
        detail = state.detail,
        pmaStatus = state.pmaStatus,
        assetComposition = state.assetComposition,
        pieChartData = state.pieChartData,
        tabIndex = state.tabIndex,
        showPmaAssetSheet = state.showPmaAssetSheet,
        onBack = onBack,
        onRetry = { pmaId?.let { dispatch(PmaDetailContract.Event.FetchInitialData(it)) } },
        onTabChanged = { dispatch(PmaDetailContract.Event.UpdateTabIndex(it)) },
        onPieChartItemClick = { dispatch(PmaDetailContract.Event.OnPieChartItemClick(it)) },
        onToggleAssetSheet = { dispatch(PmaDetailContract.Event.TogglePmaAssetSheet(it)) },
        onNavigateToPmaHistoryDetails = onNavigateToPmaHistoryDetails,
        onNavigateToPmaAddInvests = onNavigateToPmaAddInvests,
    )
}

/**
 * Holds no state: everything shown comes from parameters and every action goes out through a
 * callback. A null pmaTitle gives an empty top-bar title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PmaDetailScreen(
    pmaId: String,
    pmaTitle: String?,
    detail: DataState<PmaDetailUiModel>,
    pmaStatus: DataState<PmaStatusUiModel>,
    assetComposition: DataState<ImmutableList<PmaAssetCompositionItemUiModel>>,
    pieChartData: PieChartData?,
    tabIndex: Int,
    showPmaAssetSheet: Boolean,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onTabChanged: (Int) -> Unit,
    onPieChartItemClick: (PieChartItem) -> Unit,
    onToggleAssetSheet: (Boolean) -> Unit,
    onNavigateToPmaHistoryDetails: (String) -> Unit,
    onNavigateToPmaAddInvests: (String) -> Unit,
) {
    // The back action is wired to the top bar's right icon. The bottom bar splits its width
    // between two buttons of equal weight.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = pmaTitle ?: "",
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
            )
        },
        bottomBar = {
            Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
                // Both buttons pass on the same pmaId the screen received.
                WelnovikButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    onClick = { onNavigateToPmaAddInvests(pmaId) },
                    text = stringResource(R.string.pma_deposit_title),
                )
                WelnovikButton(
                    modifier = Modifier.weight(1f),
                    onClick = { onNavigateToPmaHistoryDetails(pmaId) },
                    text = stringResource(R.string.transactions),
                    type = WelnovikButtonType.OUTLINE,
                    textColor = Gray4,
                )
            }
        },
        containerColor = Color.White,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Only the detail section shows loading and error states. Retry is offered here alone,
            // and onRetry dispatches FetchInitialData again rather than reloading the detail only.
            when (detail) {
                is DataState.Success -> {
                    // getTabs derives the chart tabs from the same detail, so tabIndex indexes
                    // that list.
                    PmaInfo(detail = detail.data, pmaId = pmaId)
                    PmaChart(
                        detail = detail.data,
                        tabs = getTabs(detail.data),
                        tabIndex = tabIndex,
                        onTabChanged = onTabChanged,
                    )
                }

                is DataState.Loading -> LoadingItem()
                is DataState.Error -> WelnovikErrorView(onTryAgain = onRetry)
            }
            // Status and composition sit outside the when and render their own DataState, so they
            // show even while the detail is loading or has failed.
            PmaStatus(pmaStatus = pmaStatus)
            // More-detail opens the sheet through TogglePmaAssetSheet(true) in the route; pie
            // clicks go straight to the view model.
            PmaAssetComposition(
                pmaAssetComposition = assetComposition,
                chartData = pieChartData,
                onMoreDetailClick = { onToggleAssetSheet(true) },
                onPieChartItemClick = onPieChartItemClick,
            )
        }
    }

    // The sheet enters composition only while the flag is true. Its sheet state is therefore
    // remembered anew on each opening, and dismissal goes back through onToggleAssetSheet(false).
    if (showPmaAssetSheet) {
        PmaAssetsSheet(
            pmaId = pmaId,
            sheetState = rememberModalBottomSheetState(),
            onDismiss = { onToggleAssetSheet(false) },
        )
    }
}
