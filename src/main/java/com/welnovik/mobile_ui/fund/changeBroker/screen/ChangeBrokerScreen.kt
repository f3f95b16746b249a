/*
 * Builds a change-broker request screen and connects it to a view model through a state, effect
 * and dispatch triple. The route turns one-shot effects into navigation and snackbar callbacks. It
 * also fetches initial data for the fund id and hands plain state values to a stateless screen.
 * The screen derives the bottom button's enabled, loading and message state from the fund load
 * state and the request state. It picks its body from the request state, so a completed submission
 * replaces the request form with a success view.
 */
package com.welnovik.mobile_ui.fund.changeBroker.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R as AppR
import com.welnovik.designsystem.R as CoreDesignR
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.changeBroker.screen.component.ChangeBrokerRequestContent
import com.welnovik.mobile_ui.fund.changeBroker.screen.component.ChangeBrokerSuccessContent
import com.welnovik.mobile_ui.fund.changeBroker.viewModel.ChangeBrokerContract
import com.welnovik.mobile_ui.fund.changeBroker.viewModel.ChangeBrokerViewModel

@Composable
fun ChangeBrokerRoute(
    viewModel: ChangeBrokerViewModel = hiltViewModel(),
    fundId: String?,
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
) {
    WelnovikStatusBar()

    // Destructures the view model into its current state, a stream of effects and a dispatch
    // function; each of the three is used below.
    val (state, effect, dispatch) = use(viewModel = viewModel)
    // The scroll state is remembered here in the route and passed down, so ChangeBrokerScreen
    // stays free of remembered state.
    val scrollState = rememberScrollState()

    // Each effect maps to exactly one callback; a message is wrapped in SnackbarMessage before it
    // is handed up to the caller.
    effect.collectInLaunchedEffect {
        when (it) {
            is ChangeBrokerContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is ChangeBrokerContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(it.message))
        }
    }

    // Keyed on fundId, so the fetch runs again whenever the id changes; a null id dispatches
    // nothing and leaves the state as the view model first set it.
    LaunchedEffect(fundId) {
        fundId?.let { dispatch(ChangeBrokerContract.Event.FetchInitialData(it)) }
    }

    ChangeBrokerScreen(
        changeBrokerRequest = state.changeBrokerRequest,
        fund = state.fund,
        hasInProcessRequest = state.hasInProcessRequest,
        onBack = onBack,
        onChangeBrokerRequestClick = {
            fundId?.let {
                // The click sends two events in this order for the same fund; both are skipped
                // when fundId is null.
                dispatch(ChangeBrokerContract.Event.SubmitChangeBrokerRequest(fundId))
                dispatch(ChangeBrokerContract.Event.OnSubmitChangeBrokerRequestClickEvent(fundId))
            }
        },
        scrollState = scrollState,
    )
}

@Composable
fun ChangeBrokerScreen(
    changeBrokerRequest: DataStateEmpty<Any>,
    fund: DataState<FundDetailUiModel>,
    hasInProcessRequest: Boolean,
    onBack: () -> Unit,
    onChangeBrokerRequestClick: () -> Unit,
    scrollState: ScrollState,

    ) {
    // The bottom button is enabled only when the fund has loaded successfully and no request is
    // loading. For example, a fund in Success with a request in Loading gives a disabled button
    // showing its loading indicator.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = stringResource(id = CoreDesignR.string.change_broker),
                onLeftClick = onBack,
                leftIconId = CoreDesignR.drawable.ic_arrow_right
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(AppR.string.register_request),
                type = WelnovikButtonType.Fill,
                textColor = Color.White,
                enabled = (fund is DataState.Success) && (changeBrokerRequest !is DataStateEmpty.Loading),
                isLoading = (changeBrokerRequest is DataStateEmpty.Loading),
                message = if (hasInProcessRequest) {
                    // The in-progress message appears only when hasInProcessRequest is true;
                    // otherwise null is passed and no message is shown.
                    stringResource(AppR.string.change_broker_in_progress_message_2)
                } else null,
                messageColor = turquoise,
                onClick = onChangeBrokerRequestClick
            )
        },
        containerColor = Color.White,
        content = { paddingValue ->

            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxSize()
                    .padding(paddingValue)
                    .consumeWindowInsets(paddingValue)
                    .background(Color.White)
                    .padding(vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The body follows the request state. Empty shows the form, Success shows the
                // confirmation, and Loading or Error leave the column blank, while the bottom
                // button reflects the loading.
                when (changeBrokerRequest) {
                    is DataStateEmpty.Empty -> {
                        // The fund state is passed through unchanged, so the form itself handles a
                        // fund that is still loading or has failed.
                        ChangeBrokerRequestContent(
                            fund = fund,
                            hasInProcessRequest = hasInProcessRequest,
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                    }

                    is DataStateEmpty.Success -> {
                        ChangeBrokerSuccessContent()
                    }

                    is DataStateEmpty.Loading, is DataStateEmpty.Error -> {}
                }
            }
        }
    )
}

/**
 * The preview passes an empty content block, so it shows only what PreviewWrapper itself draws.
 */
@Composable
fun ChangeBrokerScreenPrev() {
    PreviewWrapper(content = {

    })
}
