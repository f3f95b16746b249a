/*
 * Shows every home service as titled sections of tappable tiles, driven by a DataState flow from
 * HomeAllServicesViewModel. HomeAllServicesRoute collects that state and hands it, with the view
 * model's reload and event methods, to the stateless HomeAllServicesScreen. The screen shows
 * loading, error or list content depending on the state. Each list entry becomes a
 * ServicesSection. A tile tap may report a user-interaction event, then navigates through
 * ActionDetails.navigate to either an app route or a web view. Pull-to-refresh and the error
 * view's retry button both call the same reload method.
 */
package com.welnovik.mobile_ui.home.services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikFlowRow
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.domain.repository.home.model.HomeService
import com.welnovik.mobile_ui.bank.bankTab.WelnovikPullToRefreshLayout
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.navigate
import com.welnovik.mobile_ui.home.component.HomeCardTileItem
import kotlinx.collections.immutable.ImmutableList

@Composable
fun HomeAllServicesRoute(
    modifier: Modifier = Modifier,
    viewModel: HomeAllServicesViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String?) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED by
    // default, so the screen does not recompose when it is not visible.
    val allServices: DataState<ImmutableList<HomeService>?> by viewModel.allServices.collectAsStateWithLifecycle()
    // Passing method references means HomeAllServicesScreen depends only on plain state and
    // lambdas, not on the view model.
    HomeAllServicesScreen(
        modifier = modifier,
        allServices = allServices,
        refreshList = viewModel::getAllServices,
        sendUserInteractionEvent = viewModel::sendUserInteractionEvent,
        onBack = onBack,
        onNavigateToRoute = onNavigateToRoute,
        onNavigateToWebView = onNavigateToWebView
    )
}

@Composable
fun HomeAllServicesScreen(
    modifier: Modifier = Modifier,
    allServices: DataState<ImmutableList<HomeService>?>,
    refreshList: () -> Unit,
    sendUserInteractionEvent: (AppEvent) -> Unit,
    onBack: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String?) -> Unit
) {
    // The top bar's close icon on the right calls onBack. Its title is the same whatever the data
    // state is.
    Scaffold(
        modifier = modifier,
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.home_other_services_all_services_title),
                rightIconId = R.drawable.ic_close_black,
                onRightIconClick = onBack
            )
        }, content = { innerPadding ->
            when (allServices) {
                is DataState.Success -> {
                    // A Success whose data is null or empty matches no inner branch. The content
                    // area then stays blank under the top bar, with no pull-to-refresh or retry
                    // shown.
                    if (!allServices.data.isNullOrEmpty()) {
                        WelnovikPullToRefreshLayout(
                            pullToRefreshState = rememberPullToRefreshState(),
                            isRefreshing = allServices is DataState.Loading,
                            onRefresh = refreshList
                        ) {
                            // Scaffold's innerPadding is passed as contentPadding. A further 20dp
                            // on every side is added as modifier padding around the list.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(vertical = 20.dp)
                                    .padding(horizontal = 20.dp),
                                contentPadding = innerPadding
                            ) {
                                // The non-empty check above ensures data is non-null here. Each
                                // index is passed on so that the first section can drop its top
                                // gap.
                                itemsIndexed(allServices.data!!) { index, homeService ->
                                    HomeAllServicesItem(
                                        index = index,
                                        homeService = homeService,
                                        sendUserInteractionEvent = sendUserInteractionEvent,
                                        onNavigateToRoute = onNavigateToRoute,
                                        onNavigateToWebView = onNavigateToWebView
                                    )
                                }
                            }
                        }
                    }
                }

                is DataState.Loading -> LoadingItem(modifier = Modifier.padding(innerPadding))

                is DataState.Error -> WelnovikErrorView(
                    onTryAgain = refreshList,
                    modifier = Modifier.padding(innerPadding)
                )
            }
        }
    )
}

/**
 * One section of the services list. A tile tap sends the tile's own event, if it has one, then
 * follows its action; sections after the first sit 24dp below the one before.
 */
@Composable
private fun HomeAllServicesItem(
    index: Int,
    homeService: HomeService,
    sendUserInteractionEvent: (AppEvent) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String?) -> Unit,
) {
    // Tiles are matched by equality of their ActionDetails. If two tiles in a section carry equal
    // action details, a tap on either one sends the first tile's event. Navigation runs whether or
    // not an event was found.
    ServicesSection(
        modifier = Modifier.padding(top = if (index == 0) 0.dp else 24.dp),
        title = homeService.title,
        serviceItems = homeService.serviceItems,
        onClick = { actionDetails ->
            homeService.serviceItems.firstOrNull { it.actionDetails == actionDetails }?.appEvent
                ?.let(sendUserInteractionEvent)
            actionDetails.navigate(onNavigateToRoute, onNavigateToWebView)
        }
    )
}

/**
 * Places an optional semibold title above a grid of tiles, with 12dp between them. Each tile
 * reports its ActionDetails back through onClick.
 */
@Composable
fun ServicesSection(
    modifier: Modifier = Modifier,
    title: String?,
    serviceItems: ImmutableList<HomeCardTilesItem>,
    onClick: (ActionDetails) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A null title adds no child to the column, so spacedBy adds no gap and the grid starts at
        // the top.
        title?.let {
            Text(
                text = it, style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        // Rows hold at most four tiles, spaced 20dp apart in both directions. For example, nine
        // tiles fill rows of four, four and one. Every tile gets weight(1f), so the tiles in a row
        // share its width.
        WelnovikFlowRow(
            items = serviceItems,
            itemsInEachRow = 4,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) { tile ->
            HomeCardTileItem(modifier = Modifier.weight(1f), item = tile, onClick = onClick)
        }
    }
}
