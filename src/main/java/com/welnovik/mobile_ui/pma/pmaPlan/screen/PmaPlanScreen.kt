/*
 * The route binds a Hilt view model, turns its one-off effects into login navigation or snackbar
 * messages, and requests the plan and records a visit whenever the pmaId changes. PmaPlanScreen is
 * stateless: it receives four DataState values plus callbacks and draws a top bar, a bottom button
 * and a scrolling body. The plan state fills the top bar title and the button text. Only the
 * settings state decides whether the body shows content, an error view or a loading item. Two
 * previews render the screen with every state successful.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen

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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designsystem.R.drawable.ic_arrow_right
import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel
import com.welnovik.domain.repository.general.model.PmaPlanSettingRootUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaPlan.screen.component.PmaPlanContent
import com.welnovik.mobile_ui.pma.pmaPlan.viewModel.PmaPlanContract
import com.welnovik.mobile_ui.pma.pmaPlan.viewModel.PmaPlanViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Wires view model state and events to the stateless screen, so PmaPlanScreen never touches the
 * view model directly.
 */
@Composable
fun PmaPlanRoute(
    viewModel: PmaPlanViewModel = hiltViewModel(),
    pmaId: String?,
    onBack: () -> Unit,
    onNavigateToVideo: (videoId: String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToPmaOnboarding: (isPerPlan: String?, isPma: String?, budget: Long?) -> Unit,
    onDisplayMessage: (snackbarMessage: SnackbarMessage) -> Unit,
) {
    WelnovikStatusBar()
    // Destructures the view model into its current state, its effect stream and a dispatch
    // function used for all events below.
    val (state, effect, dispatch) = use(viewModel)
    // Each effect is handled once as it arrives. Login effects go to navigation, and message
    // effects are wrapped in a SnackbarMessage for the caller to show.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is PmaPlanContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is PmaPlanContract.Effect.OnDisplayMessage -> {
                onDisplayMessage(SnackbarMessage(effect.message))
            }
        }
    }
    // Keyed on pmaId, so the fetch and the visit event run on first composition and again only
    // when the id changes. A null id dispatches nothing.
    LaunchedEffect(pmaId) {
        pmaId?.let {
            // The plan fetch is dispatched before the visit event, and both use the same non-null
            // id.
            dispatch(PmaPlanContract.Event.FetchPmaPlan(it))
            dispatch(PmaPlanContract.Event.SubmitVisitEvent(it))
        }
    }
    PmaPlanScreen(
        scrollState = rememberScrollState(),
        pmaSetting = state.pmaSetting,
        pma = state.pma,
        video = state.video,
        pendingOrders = state.pendingOrders,
        onButtonClick = {
            pmaId?.let {
                // The pmaId goes in as the first argument, the one named isPerPlan, with isPma and
                // budget as null. When pmaId is null, a click does nothing.
                onNavigateToPmaOnboarding(it, null, null)
            }
        },
        onBack = onBack,
        onNavigateToVideo = onNavigateToVideo,
        onNavigateToPmaOnboarding = onNavigateToPmaOnboarding,
        onFetchInitialData = {
            pmaId?.let {
                // Retry only refetches the plan. Unlike the initial effect, it does not send the
                // visit event again.
                dispatch(PmaPlanContract.Event.FetchPmaPlan(pmaId))
            }
        }
    )
}

/**
 * Holds no state of its own, so previews can drive it with fixed DataState values and empty
 * callbacks.
 */
@Composable
fun PmaPlanScreen(
    pmaSetting: DataState<ImmutableList<PmaPlanSettingRootUiModel>>,
    pma: DataState<PmaPlanDetailUiModel>,
    video: DataState<VideoUiModel>,
    pendingOrders: DataState<ImmutableList<PmaPendingOrdersUiModel>>,
    onNavigateToPmaOnboarding: (String?, String?, Long?) -> Unit,
    onBack: () -> Unit,
    onButtonClick: () -> Unit,
    onNavigateToVideo: (videoId: String) -> Unit,
    scrollState: ScrollState,
    onFetchInitialData: () -> Unit,
) {
    // The title shows the plan name only once pma is Success. While the plan is loading or has
    // failed, it falls back to the generic pma string. The button text is formatted from the same
    // name, with an empty argument in those cases.
    Scaffold(topBar = {
        WelnovikTopBar(
            title = when (pma) {
                is DataState.Success -> pma.data.name
                else -> stringResource(R.string.pma)
            },
            rightIconId = ic_arrow_right,
            onRightIconClick = onBack,
        )
    }, bottomBar = {
        WelnovikBottomButton(
            text = stringResource(
                R.string.buy_pma, when (pma) {
                    is DataState.Success -> pma.data.name
                    else -> ""
                }
            ), onClick = onButtonClick,
            backgroundColor = Color.White,
            textColor = Color.White,
        )
    }, containerColor = gray_12) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The body switches only on pmaSetting. For example, if settings succeed while pma is
            // still loading, the content is shown anyway, and pma, video and pendingOrders are
            // passed on unchanged as DataState.
            when (pmaSetting) {
                is DataState.Success -> {
                    // Gets the same scrollState as the enclosing scrolling Column.
                    PmaPlanContent(
                        pmaSetting = pmaSetting.data,
                        pma = pma,
                        video = video,
                        pendingOrders = pendingOrders,
                        onNavigateToPmaOnboarding = onNavigateToPmaOnboarding,
                        scrollState = scrollState,
                        onNavigateToVideo = onNavigateToVideo,
                    )
                }

                is DataState.Error -> {
                    // Try again calls onFetchInitialData, which only refetches when the route has
                    // a pmaId.
                    WelnovikErrorView(
                        modifier = Modifier.padding(paddingValues),
                        onTryAgain = onFetchInitialData
                    )
                }

                is DataState.Loading -> {
                    LoadingItem(modifier = Modifier.padding(paddingValues))
                }
            }
        }
    }
}

/**
 * Renders the screen in light and dark themes with all four states successful and every callback a
 * no-op.
 */
@Composable
@PreviewLightDark
fun PmaPlanScreenWithoutDialogPrev() {
    PreviewWrapper {
        PmaPlanScreen(
            pmaSetting = DataState.Success(pmaPlanPageSettingPrevData),
            pma = DataState.Success(PmaPlanDetailUiModel.PREVIEW),
            video = DataState.Success(VideoUiModel.PREVIEW),
            pendingOrders = DataState.Success(PmaPendingOrdersUiModel.PREVIEW_LIST),
            onButtonClick = {},
            onBack = {},
            onNavigateToPmaOnboarding = { _, _, _ -> },
            onNavigateToVideo = {},
            scrollState = rememberScrollState(),
            onFetchInitialData = {},
        )
    }
}

/**
 * Uses the same all-success preview data and no-op callbacks as the preview above.
 */
@Composable
@PreviewLightDark
fun PmaPlanScreenWithDialogPrev() {
    PreviewWrapper {
        PmaPlanScreen(
            pmaSetting = DataState.Success(pmaPlanPageSettingPrevData),
            pma = DataState.Success(PmaPlanDetailUiModel.PREVIEW),
            video = DataState.Success(VideoUiModel.PREVIEW),
            pendingOrders = DataState.Success(PmaPendingOrdersUiModel.PREVIEW_LIST),
            onButtonClick = {},
            onBack = {},
            onNavigateToPmaOnboarding = { _, _, _ -> },
            onNavigateToVideo = {},
            scrollState = rememberScrollState(),
            onFetchInitialData = {},
        )
    }
}
