/*
 * Shows one fund's screen: a route composable links the view model to a stateless screen that
 * draws fund info, a description and a list of latest done orders. The route reads state and a
 * dispatcher from the view model. On entry it starts a load when any of the three sections is not
 * yet successful, and it sends a visit event on every entry. User actions rise as callbacks that
 * the route turns into events, and every retry reuses the same initial-load event.
 */
package com.welnovik.mobile_ui.bank.assetBack.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.mobile_ui.bank.assetBack.screen.component.AssetBackDescription
import com.welnovik.mobile_ui.bank.assetBack.screen.component.AssetBackFundInfo
import com.welnovik.mobile_ui.bank.assetBack.screen.component.LatestDoneFundOrderList
import com.welnovik.mobile_ui.bank.assetBack.viewModel.AssetBackContact
import com.welnovik.mobile_ui.bank.assetBack.viewModel.AssetBackViewModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use

@Composable
internal fun AssetBackRoute(
    viewModel: AssetBackViewModel = hiltViewModel<AssetBackViewModel>(),
    fundId: String?,
    onBack: () -> Unit,
    onNavigateToFundAndBankHistory: () -> Unit
) {
    // The middle element of the result of use is ignored; only the state and the dispatcher that
    // sends events to the view model are used.
    val (state, _, dispatcher) = use(viewModel = viewModel)

    // Keyed on Unit, so this runs once each time the route enters composition, not on
    // recomposition, and checks the state as it is at that moment.
    LaunchedEffect(Unit) {
        // Only reload when some section has not been loaded successfully yet
        if (state.assetBack !is DataState.Success ||
            state.fund !is DataState.Success ||
            state.doneOrders !is DataState.Success
        ) {
            // With a null fundId no load is requested, so the sections stay in whatever state they
            // start in.
            fundId?.let {
                dispatcher(AssetBackContact.Event.FetchInitialData(it))
            }
        }
        // Runs whether or not a load was requested; a null fundId is sent as an empty string.
        dispatcher(AssetBackContact.Event.SubmitVisitEvent(fundId = fundId ?: ""))
    }

    // Created in the route and passed down, so the scroll position is remembered across
    // recompositions of the screen.
    val scrollState = rememberScrollState()

    // Retry dispatches the same FetchInitialData event as the first load and does nothing when
    // fundId is null; the see-all click navigates first and then dispatches its event.
    AssetBackScreen(
        state = state,
        onBack = onBack,
        onFetchInitialDataAgain = { fundId?.let { dispatcher(AssetBackContact.Event.FetchInitialData(fundId = it)) } },
        onSeeAllTransactionClick = {
            onNavigateToFundAndBankHistory()
                dispatcher(
                    AssetBackContact.Event.OnAssetBackAllTransactionsClickEvent(
                        fundId = fundId ?: ""
                    )
                )
        },
        scrollState = scrollState
    )
}

/**
 * Holds no state of its own: everything it shows comes from state, and every action goes out
 * through the callbacks.
 */
@Composable
fun AssetBackScreen(
    state: AssetBackContact.State,
    onBack: () -> Unit,
    onFetchInitialDataAgain: () -> Unit,
    onSeeAllTransactionClick: () -> Unit,
    scrollState: ScrollState
) {
    // The back action is wired to the right-hand icon of the top bar.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(id = R.string.asset_back_screen_title),
                onRightIconClick = onBack,
                rightIconId = R.drawable.ic_arrow_right,
                backgroundColor = gray_12
            )
        },
        containerColor = gray_12
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(innerPadding)
                .fillMaxSize()
                .padding(20.dp),
        ) {
            // A fund-info failure and a done-orders failure both retry through
            // onFetchInitialDataAgain, so each retry dispatches the full initial-load event.
            AssetBackFundInfo(
                fund = state.fund, yearlyReturn = state.yearlyReturn,
                onFetchInitialDataAgain = onFetchInitialDataAgain,
                Modifier
            )
            AssetBackDescription(
                assetBack = state.assetBack,
                Modifier.padding(top = 20.dp)
            )
            LatestDoneFundOrderList(
                doneOrders = state.doneOrders,
                onItemClick = { },
                onTryFetchFundDoneOrdersAgain = onFetchInitialDataAgain,
                onSeeAllTransactionClick = onSeeAllTransactionClick
            )
        }
    }
}

@Composable
fun AssetBackScreenLoadingPrev() {
    PreviewWrapper {
    }
}

@Composable
fun AssetBackScreenSuccessfulPrev() {
    PreviewWrapper {
    }
}
