/*
 * Renders a leaderboard screen whose layout is driven by a list of setting items. The route
 * collects two view model flows, settings and leaderboard entries, and hands their current
 * DataState values, refresh lambdas and navigation callbacks to the stateless screen. The screen
 * first branches on the settings state. Only when settings load does it walk the setting items in
 * order, emitting a banner, header or table block for each one. The entry list state is read by
 * the header and by the table block, and the table shows the entries, a loading item or an error
 * view whose retry reloads only the list.
 */
package com.welnovik.mobile_ui.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue7_5
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.turquoise_1_1
import com.welnovik.domain.repository.leaderboard.model.InfoItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardSettingItem
import com.welnovik.mobile_ui.common.component.BannerView
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.navigate
import com.welnovik.mobile_ui.common.util.toComposeColor
import com.welnovik.mobile_ui.leaderboard.component.LeaderBoardListComponent
import com.welnovik.mobile_ui.leaderboard.component.LeaderboardHeader
import com.welnovik.mobile_ui.leaderboard.component.LeaderboardTopbar

/**
 * Binds the view model to the screen, so the screen itself only receives plain DataState values
 * and callbacks.
 */
@Composable
fun LeaderBoardListRoute(
    modifier: Modifier = Modifier,
    viewModel: LeaderboardViewModel,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String?) -> Unit,
    onBack: () -> Unit,
    onGuideIconClicked: () -> Unit,
) {

    // With the by delegate, each new emission from either flow recomposes the route and passes the
    // new value down. collectAsStateWithLifecycle collects only while the lifecycle is active.
    val settingItems by viewModel.leaderBoardSettings.collectAsStateWithLifecycle()
    val leaderboardItems by viewModel.leaderboardList.collectAsStateWithLifecycle()

    // The refresh lambdas wrap view model calls, so the screen never holds the view model.
    // refreshList is used by the table's error view and refreshSettings by the top-level error
    // view.
    LeaderBoardListScreen(
        modifier = modifier,
        settings = settingItems,
        list = leaderboardItems,
        refreshList =  { viewModel.refreshList() },
        refreshSettings =  { viewModel.refreshSettings() },
        onNavigateToRoute = onNavigateToRoute,
        onNavigateToWebView = onNavigateToWebView,
        onBack = onBack,
        onGuideIconClicked = onGuideIconClicked
    )
}

/**
 * Two independent states drive this screen: settings decide which sections exist and in what
 * order, and list decides what the header and table show.
 */
@Composable
fun LeaderBoardListScreen(
    modifier: Modifier = Modifier,
    settings: DataState<List<LeaderboardSettingItem>>,
    list: DataState<List<LeaderboardListItem>>,
    refreshList: () -> Unit,
    refreshSettings: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String?) -> Unit,
    onBack: () -> Unit,
    onGuideIconClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The list state is read only inside the settings Success branch, so while settings are
        // loading or have failed, nothing of the list is shown even if it has loaded.
        when(settings){
            is DataState.Success -> {
                // A Success with null or empty settings data renders an empty column, with no
                // loading or error view.
                if (!settings.data.isNullOrEmpty()) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Sections appear in the order of the settings items, and a repeated item
                        // renders its section again. For example, items [HeaderItem, Banners,
                        // Table] give top bar and header, then banners, then the table.
                        settings.data.forEach {
                            when(it) {
                                is LeaderboardSettingItem.LeaderboardBanners -> {
                                    // The negative 16dp offset draws the banner box over the block
                                    // above it. Offset does not change the measured layout, so the
                                    // slot it leaves below stays in place.
                                    Box(
                                        modifier = Modifier
                                            .offset(y = (-16).dp)
                                            .clip(MaterialTheme.shapes.medium)
                                            .background(Color.White)
                                            .padding(horizontal = 20.dp, vertical = 8.dp),
                                        contentAlignment = Alignment.TopStart,
                                        content = {
                                            BannerView(
                                                it.banners,
                                                { banner: InfoItem ->
                                                    banner.icon ?: ""
                                                },
                                                { banner: InfoItem ->
                                                    banner.actionDetails?.let {
                                                        // Only banners with non-null actionDetails react to
                                                        // taps. For the rest, the click lambda does nothing.
                                                        it.navigate(onNavigateToRoute, onNavigateToWebView)
                                                    }
                                                }
                                            )
                                        })

                                }
                                is LeaderboardSettingItem.LeaderboardHeaderItem -> {
                                    // One derived color is shared by the top bar and the header so
                                    // both match. blue7_5 is passed to toComposeColor along with
                                    // the item's backgroundColor.
                                    val headerBackgroundColor = it.backgroundColor.toComposeColor(blue7_5)
                                    // The right icon triggers onBack and the left text triggers
                                    // onGuideIconClicked.
                                    LeaderboardTopbar(
                                        contentColor = turquoise_1_1,
                                        title = "\u062c\u062f\u0648\u0644 \u062c\u0648\u0627\u06cc\u0632",
                                        buttonText = "\u0631\u0627\u0647\u0646\u0645\u0627 \u0648 \u062c\u0648\u0627\u06cc\u0632",
                                        leftTextButtonColor = gray_12,
                                        backgroundColor = headerBackgroundColor,
                                        onRightIconClick = onBack,
                                        onLeftTextClick = onGuideIconClicked
                                    )
                                    // The header gets the whole list DataState, so it and the
                                    // table read the same entry state.
                                    LeaderboardHeader(
                                        list,
                                        it.image ?: "",
                                        headerBackgroundColor,
                                        Modifier
                                    )
                                }

                                is LeaderboardSettingItem.LeaderboardTable -> {
                                    // A Success whose data is null or empty renders no table at
                                    // all.
                                    when(list) {
                                        is DataState.Success -> if (!list.data.isNullOrEmpty()) {
                                            // weight(1f) uses the inner Column's scope, letting
                                            // the table take the height left after the other
                                            // sections. It is shifted up 16dp like the banners.
                                            LeaderBoardListComponent(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .offset(y = (-16).dp)
                                                    .background(color = Color.White)
                                                    .padding(horizontal = 20.dp),
                                                items = list.data
                                            )
                                        }

                                        is DataState.Loading -> LoadingItem()
                                        is DataState.Error -> {
                                            list.errorMessage
                                            // Retrying here reloads only the list. Settings stay
                                            // as they are, so the surrounding sections keep
                                            // rendering.
                                            WelnovikErrorView(
                                                onTryAgain = refreshList,
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(horizontal = 20.dp))
                                        }
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }
            }
            is DataState.Loading -> LoadingItem()
            is DataState.Error -> {
                settings.errorMessage
                // This retry reloads the settings. Because no modifier is passed, the error view
                // uses its default layout in the outer column.
                WelnovikErrorView(
                    onTryAgain = refreshSettings)
            }
        }

    }
}

@Preview

@Composable
private fun Preview_LeaderBoardScreen() {
    PreviewWrapper {
    }
}
