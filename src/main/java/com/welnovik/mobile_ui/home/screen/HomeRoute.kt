/*
 * Shows the home screen and connects it to the view model and to navigation. The view model's
 * state drives the screen: a loading view, an error view or the home content, plus a refresh
 * indicator and a soft-update card. Its one-off effects are turned into a login relaunch or a
 * snackbar. User actions go two ways: the caller's navigation callbacks handle the move, and many
 * also dispatch a matching event to the view model, usually after the callback. One effect sends
 * events once on entry, and another refetches when the caller passes the refresh key.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.home.model.BannerListInfoUiModel
import com.welnovik.mobile_ui.bank.bankTab.WelnovikPullToRefreshLayout
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.home.screen.component.SoftUpdateCard
import com.welnovik.mobile_ui.home.viewModel.HomeContract
import com.welnovik.mobile_ui.home.viewModel.HomeViewModel

@Composable
fun HomeRoute(
    viewModel: HomeViewModel = hiltViewModel(),
    homeRefreshIsRequired: String,
    onClearBackStackStates: () -> Unit,
    softUpdateExist: Boolean,
    onNavigateToInvestTab: () -> Unit,
    onNavigateToAssetTab: () -> Unit,
    onRelaunchToLogin: () -> Unit,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToPlanPlan: (String) -> Unit,
    onNavigateToFundList: () -> Unit,
    onNavigateToHistoryScreen: () -> Unit,
    onNavigateToPmaList: () -> Unit,
    onPlayVideo: (String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToActivation: () -> Unit,
    onNavigateToWebView: (link: String, redirectUrl: String) -> Unit,
    onToggleSoftUpdateSheet: (Boolean) -> Unit,
    onBannerItemClick: (BannerListInfoUiModel) -> Unit,
    modifier: Modifier,
) {
    WelnovikStatusBar()
    // The destructured triple gives the current state, the stream of one-off effects and the
    // function that sends events to the view model. Every later dispatch call goes through it.
    val (state, effect, dispatch) = use(viewModel)
    // The scroll state is remembered here, above the branch on structure state. The scroll
    // position therefore lasts while the screen moves through Loading or Error and back to
    // Success, because the home content is rebuilt with the same state.
    val vScrollState = rememberScrollState()

    // Each effect maps to exactly one callback: OnNavigateToLogin relaunches to login, and
    // OnDisplayMessage wraps its message in a SnackbarMessage for the caller to show.
    effect.collectInLaunchedEffect {
        when (it) {
            is HomeContract.Effect.OnNavigateToLogin -> onRelaunchToLogin.invoke()
            is HomeContract.Effect.OnDisplayMessage -> onDisplayMessage.invoke(
                SnackbarMessage(
                    it.message
                )
            )
        }
    }

    // The Unit key runs this block once each time the route enters composition, not on
    // recomposition. The visit event is therefore sent once per entry, and it always goes before
    // the default-route event.
    LaunchedEffect(Unit) {
        dispatch.invoke(HomeContract.Event.SubmitVisitEvent)
        dispatch.invoke(HomeContract.Event.SetHomeAsDefaultRoute)
    }

    // The effect restarts only when the key string changes. The same value passed again does not
    // refetch, unless a different value came in between.
    LaunchedEffect(homeRefreshIsRequired) {
        // The value must match this literal exactly; any other value, including an empty one, does
        // nothing.
        if (homeRefreshIsRequired == "IS_REFRESH_REQUIRED_KEY") {
            dispatch.invoke(HomeContract.Event.OnFetchHome)

            // This runs after the fetch event is dispatched, so the refresh is requested before
            // the caller clears its back-stack state.
            onClearBackStackStates.invoke()
        }
    }

    // Pulling sends OnFetchInitialData(true), while the error view's retry below sends
    // OnFetchInitialData(false). The refresh indicator follows state.isRefreshing, which is also
    // passed to the home content.
    WelnovikPullToRefreshLayout(
        isRefreshing = state.isRefreshing,
        onRefresh = { dispatch.invoke(HomeContract.Event.OnFetchInitialData(true)) },
        content = {
            Scaffold(
                topBar = {
                    WelnovikTopBar(
                        startIcon = R.drawable.ic_logo_base,
                        title = stringResource(R.string.welnovik_financial_group),
                        endIcon = R.drawable.ic_history,
                        onEndIconClick = {
                            onNavigateToHistoryScreen.invoke()
                            dispatch.invoke(HomeContract.Event.OnHistoryIconClickEvent)
                        },
                        showDivider = false,
                    )
                },
                containerColor = Color.White,
            ) {
                // The caller's modifier takes the Scaffold's inner padding, and those insets are
                // consumed so that content further down does not apply them again.
                Box(
                    modifier = modifier
                        .padding(it)
                        .consumeWindowInsets(it)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The branch is chosen only by the structure state. For example, Loading shows
                    // LoadingItem and Success(data) shows the home content with that data. Video,
                    // pending order count and refresh flag come from other state fields. In the
                    // click wrappers, the navigation callback runs first and the tracking event is
                    // dispatched after it. Invest tab, fund list, PMA list, plan and history are
                    // passed through with no event.
                    when (val structureState = state.structure) {
                        is DataState.Error -> WelnovikErrorView(
                            modifier = Modifier.padding(it),
                            onTryAgain = { dispatch.invoke(HomeContract.Event.OnFetchInitialData(false)) }
                        )

                        is DataState.Loading -> LoadingItem()
                        is DataState.Success -> HomeTabContent(
                            scrollState = vScrollState,
                            items = structureState.data,
                            video = state.video,
                            onNavigateToActivation = {
                                onNavigateToActivation.invoke()
                                dispatch.invoke(HomeContract.Event.OnActivationClickEvent)
                            },
                            onNavigateToInvestTab = onNavigateToInvestTab,
                            onNavigateToAssetTab = {
                                onNavigateToAssetTab.invoke()
                                dispatch.invoke(HomeContract.Event.OnNavigateToAssetClickEvent)
                            },
                            onNavigateToFundDetail = { id ->
                                onNavigateToFundDetail.invoke(id)
                                dispatch.invoke(HomeContract.Event.OnFundSliderClickEvent(id))
                            },
                            onNavigateToFundList = onNavigateToFundList,
                            onNavigateToPmaList = onNavigateToPmaList,
                            onNavigateToPlanPlan = onNavigateToPlanPlan,
                            onNavigateToHistory = onNavigateToHistoryScreen,
                            onPlayVideo = { id ->
                                onPlayVideo.invoke(id)
                                dispatch.invoke(HomeContract.Event.OnPlayVideoClickEvent)
                            },
                            pendingOrderCount = state.pendingOrderCount,
                            onBannerItemClick = {
                                onBannerItemClick.invoke(it)
                                // Report the link, or the action type when the banner has no link
                                val action = it.link.ifEmpty { it.actionType }
                                dispatch.invoke(HomeContract.Event.SubmitClickBannerEvent(action))
                            },
                            onPendingOrderClickEvent = {
                                dispatch.invoke(HomeContract.Event.OnPendingOrderClickEvent)
                                dispatch.invoke(HomeContract.Event.OnHomeTrackingOrderClickEvent)
                            },
                            isRefreshing = state.isRefreshing,
                        )
                    }

                    // Box stacks this card over the content at the bottom centre. The caller's
                    // softUpdateExist controls the animation.
                    AnimatedVisibility(
                        visible = softUpdateExist,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    ) {
                        // The card also needs the view model's flag. If this flag turns false
                        // while softUpdateExist stays true, the card disappears with no animation,
                        // because the visibility above does not change.
                        if (state.showSoftUpdateCard) {
                            // Toggling the card only updates view model state. Toggling the sheet
                            // calls the caller first and then records an update-click event.
                            SoftUpdateCard(
                                onToggleSoftUpdateCard = { dispatch.invoke(HomeContract.Event.OnToggleSoftUpdateCard(it)) },
                                onToggleSoftUpdateSheet = {
                                    onToggleSoftUpdateSheet.invoke(it)
                                    dispatch.invoke(HomeContract.Event.OnHomeUpdateClickEvent)
                                },
                                modifier = Modifier.padding(
                                    bottom = 8.dp
                                ),
                            )
                        }
                    }
                }
            }
        })
}
