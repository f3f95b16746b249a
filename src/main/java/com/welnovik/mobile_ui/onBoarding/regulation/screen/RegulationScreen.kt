/*
 * Shows a list of regulation documents as tappable cards and opens the chosen one through a
 * web-view navigation callback. RegulationsRoute takes state and a dispatch function from the view
 * model via use and hands them to the stateless RegulationScreen. RegulationScreen branches on the
 * DataState of the regulation setting. On success, RegulationContent sorts the items by priority
 * and lays out a header followed by one RegulationItem per entry. Each card reports its link and
 * title upward through the same callback passed down from the route.
 */
package com.welnovik.mobile_ui.onBoarding.regulation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.ThemeExtended
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designsystem.R as DesignSystemR
import com.welnovik.domain.repository.general.model.RegulationSettingUiModel
import com.welnovik.domain.repository.general.model.RegulationUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.regulation.viewModel.RegulationContract
import com.welnovik.mobile_ui.onBoarding.regulation.viewModel.RegulationViewModel

/**
 * Binds the Hilt view model to the stateless screen; onBack and onNavigateToWebView pass through
 * unchanged, and only the retry needs the view model.
 */
@Composable
fun RegulationsRoute(
    viewModel: RegulationViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToWebView: (String, String) -> Unit
) {
    WelnovikStatusBar()
    // The effect from use() is dropped; dispatch sends the retry's fetch.
    val (state, _, dispatch) = use(viewModel = viewModel)
    RegulationScreen(
        state = state,
        onBack = onBack,
        onTryAgain = { dispatch(RegulationContract.Event.FetchRegulationSetting) },
        onNavigateToWebView = onNavigateToWebView
    )
}

/**
 * Holds no state of its own, so any State value, including each DataState branch, can be rendered
 * directly by passing it in.
 */
@Composable
fun RegulationScreen(
    state: RegulationContract.State,
    onBack: () -> Unit,
    onTryAgain: () -> Unit,
    onNavigateToWebView: (String, String) -> Unit
) {
    // The top bar's right icon is wired to onBack. The content is padded by the scaffold's insets
    // and then consumes them, so descendants that apply window insets do not pad for the same area
    // twice.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.regulations_title),
                rightIconId = DesignSystemR.drawable.ic_arrow_right,
                onRightIconClick = onBack
            )
        },
        containerColor = Color.White
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Loading shows the spinner below the top bar. Success renders the sorted list. Error
            // shows the error view, whose try again fetches again.
            when (val result = state.regulationSetting) {
                is DataState.Success -> RegulationContent(
                    onNavigateToWebView = onNavigateToWebView,
                    regulationSetting = result.data
                )

                is DataState.Error -> WelnovikErrorView(onTryAgain = onTryAgain)

                is DataState.Loading -> LoadingItem()
            }

        }
    }
}

/**
 * Receives only successful data, so it never deals with loading or error.
 */
@Composable
fun RegulationContent(
    regulationSetting: RegulationSettingUiModel,
    onNavigateToWebView: (String, String) -> Unit
) {
    // sortedBy is stable, so priorities 3, 1, 1, 2 come out as 1, 1, 2, 3, with the two 1s in
    // their original order. The remember has no key, so the sorted list is built once when this
    // content enters composition and is reused on later recompositions.
    val regulations = remember { regulationSetting.items.sortedBy { it.priority } }
    LazyColumn(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is a list item rather than a fixed title, so it scrolls away with the
        // regulations.
        item {
            Text(
                text = stringResource(R.string.all_regulation),
                style = ThemeExtended.typography.headerStyle
            )
        }

        // Items are created by count and index into the sorted list with no keys, so each row is
        // identified by its position.
        items(regulations.size) { index ->
            RegulationItem(
                item = regulations[index],
                onNavigateToWebView = onNavigateToWebView
            )
        }
    }
}

/**
 * Clicks are debounced. The link goes first and the title second, matching the order of
 * onNavigateToWebView's two String parameters.
 */
@Composable
fun RegulationItem(
    item: RegulationUiModel,
    onNavigateToWebView: (String, String) -> Unit
) {
    WelnovikCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .debounceClickable { onNavigateToWebView(item.link, item.title) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Limited to 90% of the row width so a long title wraps before it reaches the trailing
            // arrow.
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                WelnovikIcon(
                    R.drawable.ic_regulation_item,
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = item.title,
                    modifier = Modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.Black)
                )
            }

            // The arrow reuses the item title as its content description and is tinted gray.
            Image(
                painter = painterResource(DesignSystemR.drawable.ic_mini_arrow_left),
                contentDescription = item.title,
                colorFilter = ColorFilter.tint(color = gray),
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
