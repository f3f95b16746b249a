/*
 * Shows the PMA list screen and connects it to its view model. PmaListRoute gets state, a stream
 * of one-off effects and a dispatch function from the Hilt view model through use(). It turns
 * effects into login navigation or snackbar messages, and asks for the initial data when needed.
 * PmaListScreen holds no state of its own: it draws a top bar with back and FAQ actions, then
 * shows a scrolling column whose body depends only on pmaListItems. Detail and video taps first
 * navigate, then dispatch a click event, so the view model learns of each tap.
 */
package com.welnovik.mobile_ui.pma.pmaList.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designsystem.R as designSystemR
import com.welnovik.domain.repository.general.model.PmaPlansSettingRootUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.domain.repository.pma.model.UserPmaInfoItemUiModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaList.screen.component.PmaListsContent
import com.welnovik.mobile_ui.pma.pmaList.viewModel.PmaListContract
import com.welnovik.mobile_ui.pma.pmaList.viewModel.PmaListViewModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Passed to onFaqDetail when the top bar's right icon is tapped.
 */
const val FAQ_PMA_ID = 3

@Composable
fun PmaListRoute(
    viewModel: PmaListViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onFaqDetail: (Int) -> Unit,
    onNavigateToPmaPlan: (String) -> Unit,
    onNavigateToPmaDetail: (pmaId: String, priceId: String) -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    WelnovikStatusBar(color = gray_12)
    // Splits what use() returns into the current state, the effect stream and the event dispatcher
    // used by the callbacks below.
    val (state, effect, dispatch) = use(viewModel = viewModel)
    // Each effect maps to exactly one outer callback; a display-message effect is wrapped in a
    // SnackbarMessage before it goes up.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is PmaListContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is PmaListContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(effect.message))
        }
    }
    // Load only when plans or user info are not available yet
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the route enters composition and reads the state
        // as it is at that moment. For example, plans Success and user info Loading gives false,
        // so the fetch is dispatched; both Success skips it. pmaListItems and videos are not
        // checked here.
        val initialDataIsReady = state.pmaPlans is DataState.Success && state.userPmaInfo is DataState.Success
        if (!initialDataIsReady) dispatch(PmaListContract.Event.FetchInitialData)
    }
    // One scroll state is created here and drives both the outer column's verticalScroll and
    // PmaListsContent, so both see the same scroll position.
    val scrollState = rememberScrollState()
    PmaListScreen(
        pmaListItems = state.pmaListItems,
        pmaPlans = state.pmaPlans,
        userPmaInfo = state.userPmaInfo,
        videos = state.videos,
        onBack = onBack,
        onFaqDetail = onFaqDetail,
        onNavigateToPmaPlan = onNavigateToPmaPlan,
        onNavigateToPmaDetail = { priceId, priceTitle ->
            onNavigateToPmaDetail(priceId, priceTitle)
            dispatch(PmaListContract.Event.OnPmaDetailButtonClickEvent)
        },
        onPlayVideo = { videoUrl ->
            onNavigateToVideo(videoUrl)
            dispatch(PmaListContract.Event.OnPmaPlayVideoButtonClickEvent)
        },
        onFetchInitialData = { dispatch(PmaListContract.Event.FetchInitialData) },
        scrollState = scrollState,
    )
}

@Composable
fun PmaListScreen(
    pmaListItems: DataState<ImmutableList<PmaPlansSettingRootUiModel>>,
    pmaPlans: DataState<ImmutableList<PmaPlanItemUiModel>>,
    userPmaInfo: DataState<ImmutableList<UserPmaInfoItemUiModel>>,
    videos: DataState<ImmutableList<VideoUiModel>>,
    onBack: () -> Unit,
    onFaqDetail: (Int) -> Unit,
    onNavigateToPmaPlan: (String) -> Unit,
    onNavigateToPmaDetail: (pmaId: String, priceId: String) -> Unit,
    onPlayVideo: (String) -> Unit,
    onFetchInitialData: () -> Unit,
    scrollState: ScrollState,
) {
    // The container is transparent, and the top bar is given the gray_12 background that the
    // status bar also uses.
    Scaffold(
        topBar = {
            Column {
                WelnovikTopBar(
                    title = stringResource(id = R.string.pma_list_title),
                    leftIconId = designSystemR.drawable.ic_arrow_right,
                    onLeftClick = onBack,
                    onRightIconClick = { onFaqDetail(FAQ_PMA_ID) },
                    rightIconId = R.drawable.ic_question_bubble,
                    backgroundColor = gray_12,
                )
            }
        },
        containerColor = Color.Transparent,
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .padding(paddingValue)
                .consumeWindowInsets(paddingValue)
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            // Only pmaListItems decides the body; pmaPlans, userPmaInfo and videos are passed on
            // unchanged, whatever state each is in.
            when (pmaListItems) {
                is DataState.Error -> {
                    // Try again sends the same FetchInitialData event used for the first load.
                    WelnovikErrorView(
                        modifier = Modifier.padding(paddingValue),
                        onTryAgain = onFetchInitialData,
                    )
                }

                is DataState.Loading -> {
                    LoadingItem(color = Color.Transparent)
                }

                is DataState.Success -> {
                    // The list items are unwrapped from Success here, while the other three inputs
                    // are forwarded still wrapped in DataState.
                    PmaListsContent(
                        pmaListItems = pmaListItems.data,
                        pmaPlans = pmaPlans,
                        userPmaInfo = userPmaInfo,
                        videos = videos,
                        scrollState = scrollState,
                        onNavigateToPmaPlan = onNavigateToPmaPlan,
                        onNavigateToPmaDetail = onNavigateToPmaDetail,
                        onPlayVideo = onPlayVideo,

                        )
                }
            }
        }
    }
}
