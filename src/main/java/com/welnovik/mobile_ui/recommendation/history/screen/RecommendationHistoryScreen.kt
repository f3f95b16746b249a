/*
 * Shows a paged history of recommendations split into three tabs: all, free and VIP. The route
 * keeps the selected tab index, picks the view model's paging flow that matches that tab's type
 * and passes the collected items to the stateless screen. The screen draws a top bar and a tab row
 * above either an empty-state view or a lazy list of recommendation items. Tapping an item reports
 * its id through the caller's callback and then sends an interaction event through the view model.
 */
package com.welnovik.mobile_ui.recommendation.history.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikRecommendationItem
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.tabs.WelnovikTabRow
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import com.welnovik.mobile_ui.fund.history.screen.component.WelnovikListEmptyView
import com.welnovik.mobile_ui.recommendation.history.viewmodel.RecommendationHistoryViewModel
import com.welnovik.mobile_ui.recommendation.util.RECOMMENDATION_STATUS
import com.welnovik.mobile_ui.recommendation.util.otherRecommendationStatus
import com.welnovik.mobile_ui.recommendation.util.recommendationItemData
import com.welnovik.mobile_ui.recommendation.util.RecommendationType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun RecommendationHistoryRoute(
    modifier: Modifier = Modifier,
    onRecommendationTransactionsClick: (() -> Unit)?,
    onRecommendationHistoryItemClicked: (recommendationId: String) -> Unit,
    onBack: (() -> Unit)?
) {
    // The selected index is read from this holder and written back through onTabIndexChange, so it
    // decides both the highlighted tab and the paging flow chosen below.
    val tabState = RecommendationHistoryTabs.rememberRecommendationHistoryTabState()
    val viewmodel: RecommendationHistoryViewModel = hiltViewModel()
    val tabs = historyScreenTabs()
    // The index must stay within 0..2 because the list always has three tabs, and indexing outside
    // that range throws; for example, index 1 yields FREE.
    val type = tabs[tabState.tabIndex].type
    // The else branch covers the all tab, whose type is null. Each branch collects a different
    // flow, so switching tabs swaps which paged list the screen receives.
    val recommendations = when (type) {
        RecommendationType.FREE -> viewmodel.freeRecommendations.collectAsLazyPagingItems()
        RecommendationType.VIP -> viewmodel.vipRecommendations.collectAsLazyPagingItems()
        else -> viewmodel.allRecommendations.collectAsLazyPagingItems()
    }
    RecommendationHistoryScreen(
        modifier = modifier,
        tabIndex = tabState.tabIndex,
        tabs = tabs,
        onTabIndexChange = { tabState.tabIndex = it },
        allRecommendation = recommendations,
        onRecommendationTransactionsClick = onRecommendationTransactionsClick,
        onItemClicked = onRecommendationHistoryItemClicked,
        sendUserInteractionEvent = viewmodel::sendUserInteractionEvent,
        onBack = onBack
    )
}

/**
 * Tabs are listed in display order with ids equal to their positions. It is composable only
 * because stringResource needs a composition to resolve labels.
 */
@Composable
fun historyScreenTabs(
): PersistentList<HistoryTab> {
    return persistentListOf(
        HistoryTab(
            id = 0, type = null, label = stringResource(R.string.all)
        ), HistoryTab(
            id = 1,
            type = RecommendationType.FREE,
            label = stringResource(R.string.recommendation_history_free_title)
        ), HistoryTab(
            id = 2,
            type = RecommendationType.VIP,
            label = stringResource(R.string.recommendation_history_vip_title)
        )
    )
}

@Composable
fun RecommendationHistoryScreen(
    modifier: Modifier = Modifier,
    tabIndex: Int,
    tabs: ImmutableList<HistoryTab>,
    onTabIndexChange: (Int) -> Unit,
    allRecommendation: LazyPagingItems<RecommendationUiModel>,
    onRecommendationTransactionsClick: (() -> Unit)?,
    onItemClicked: (String) -> Unit,
    sendUserInteractionEvent: (AppEvent) -> Unit,
    onBack: (() -> Unit)?
) {
    Scaffold(topBar = {
        Column(
            modifier = Modifier.background(gray_12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The right arrow icon appears only when onBack is non-null, so a null onBack shows no
            // back control. The left click opens the transactions callback.
            WelnovikTopBar(
                title = stringResource(R.string.recommendation_history_title),
                rightIconId = if (onBack != null) R.drawable.ic_arrow_right else null,
                onRightIconClick = onBack,
                onLeftClick = onRecommendationTransactionsClick,
                backgroundColor = gray_12
            )

            // Only the labels reach the tab row, so tab order here must match the order the route
            // uses to look up types by index.
            WelnovikTabRow(
                modifier = Modifier.padding(20.dp),
                tabIndex = tabIndex,
                tabs = tabs.map { it.label }.toImmutableList(),
                onTabIndexChange = onTabIndexChange,
            )
        }
    }) { innerPaddings ->

        val emptyFetchedList = allRecommendation.loadState.refresh is LoadState.NotLoading
                && allRecommendation.loadState.append.endOfPaginationReached && allRecommendation.itemCount < 1

        // The empty view needs all three conditions. The refresh must have finished without error,
        // the append must have reached the end and there must be zero items. During a first load,
        // or after a refresh error, the empty list is drawn instead.
        if (emptyFetchedList) WelnovikListEmptyView(
            modifier = modifier
                .fillMaxSize()
                .background(Color.White),
            title = stringResource(R.string.recommendation_list_empty_title),
            description = stringResource(R.string.recommendation_list_empty_desc),
            iconId = R.drawable.empty_state_recom
        )
        else LazyColumn(
            modifier = modifier
                .padding(horizontal = 20.dp)
                .fillMaxSize(),
            contentPadding = innerPaddings,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            // The item count can include placeholders. Reading an item by index also tells the
            // paging library which positions are visible, which lets it load further pages as the
            // list scrolls.
            items(allRecommendation.itemCount) { index ->

                val recommendation = allRecommendation[index]
                // A null item, a null status or a status missing from the map all fall back to
                // otherRecommendationStatus.
                val recommendationStatusRow = RECOMMENDATION_STATUS[recommendation?.status]
                    ?: otherRecommendationStatus


                // Placeholder slots, where the item is null, render nothing until their data
                // arrives.
                recommendation?.let {
                    val itemData = recommendationItemData(
                        recommendation = recommendation,
                        recommendationStatusRow = recommendationStatusRow
                    )
                    // The click passes the id, or an empty string if it is null, and only then
                    // logs the details event.
                    WelnovikRecommendationItem(
                        modifier = Modifier,
                        data = itemData,
                        buttonLabel = recommendationStatusRow.clickableButtonLabel,
                        onItemClicked = {
                            onItemClicked(recommendation.id.orEmpty())
                            sendUserInteractionEvent(AppEvent.ClickButtonRecommendationHistoryDetails)
                        }
                    )
                }

            }
        }
    }

}
