/*
 * Displays a list of FundDivideRevenueUiModel entries under a top bar with a back action, or an
 * empty view or loading indicator depending on the state. The route paints the status bar white,
 * collects the view model's history flow as Compose state and passes each value to a stateless
 * screen. That screen branches on the DataState it is given, so previews can feed it a fixed state
 * without a view model.
 */
package com.welnovik.mobile_ui.fund.divideRevenue.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.fund.model.FundDivideRevenueUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.divideRevenue.screen.component.DivideHistoryItem
import com.welnovik.mobile_ui.fund.divideRevenue.viewModel.DivideRevenueViewModel

@Composable
internal fun DivideRevenueHistoryRoute(
    viewModel: DivideRevenueViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    WelnovikStatusBar(Color.White)
    // No initial value is passed, so revenueHistoryFlow is a StateFlow: its current value is read
    // first, and each new emission recomposes the screen.
    val divideRevenueHistory by viewModel.revenueHistoryFlow.collectAsState()
    DivideRevenueHistoryScreen(
        divideRevenueHistory = divideRevenueHistory,
        onBack = onBack,
    )
}

@Composable
fun DivideRevenueHistoryScreen(
    divideRevenueHistory: DataState<List<FundDivideRevenueUiModel>>,
    onBack: () -> Unit,
) {
    Scaffold(
        containerColor = Color.White,
        topBar = {
            Column {
                WelnovikTopBar(
                    title = stringResource(R.string.divide_revenue_history_title),
                    leftIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                    onLeftClick = onBack,
                )
            }
        },
    ) {
        // padding(it) keeps the content below the top bar. consumeWindowInsets marks those insets
        // as used so nested content does not pad for them again. The 20dp horizontal margin is
        // applied after both.
        Column(
            modifier = Modifier
                .padding(it)
                .consumeWindowInsets(it)
                .padding(horizontal = 20.dp),
        ) {
            when (divideRevenueHistory) {
                is DataState.Success -> {
                    val divideHistory = divideRevenueHistory.data
                    if (divideHistory.isEmpty()) {
                        // fillMaxSize gives the empty view the whole remaining area, so its
                        // centered arrangement puts the image and text in the middle of the
                        // screen.
                        RevenueListEmptyView(modifier = Modifier.fillMaxSize())
                    } else {
                        LazyColumn(modifier = Modifier.fillMaxWidth()) {
                            // Each key is the item's string form, so every item in one list must
                            // produce a distinct string for the lazy list to accept the keys.
                            items(
                                count = divideHistory.size,
                                key = { index -> "${divideHistory[index]}" },
                                itemContent = { index ->
                                    DivideHistoryItem(item = divideHistory[index])
                                    if (index < divideHistory.lastIndex) {
                                        // A divider goes only between items. With three items,
                                        // indices 0 and 1 get one and index 2, the last, does not.
                                        HorizontalDivider(
                                            modifier = Modifier.padding(vertical = 24.dp),
                                            color = gray_7,
                                        )
                                    }
                                },
                            )
                        }
                    }
                }

                is DataState.Loading -> {
                    // Loading shows only the indicator; no earlier list is kept on screen.
                    LoadingItem()
                }

                is DataState.Error -> {
                    // TODO : handel error state
                }
            }
        }
    }
}

@Composable
internal fun RevenueListEmptyView(modifier: Modifier) {
    // The centering works only within the size the caller's modifier gives. Without a fill
    // modifier the column wraps its content and nothing visibly centers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services read
        // only the text below it.
        Image(
            painter = painterResource(R.drawable.ic_multiple_arrows),
            contentDescription = null,
            modifier = Modifier.size(92.dp),
        )
        Text(
            text = stringResource(R.string.divide_revenue_history_empty),
            modifier = Modifier.padding(top = 12.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun DivideRevenueHistoryScreenPrev() {
    PreviewWrapper {
        // Feeds an empty Success state, so this preview shows the empty view below the top bar.
        DivideRevenueHistoryScreen(divideRevenueHistory = DataState.Success(emptyList()), onBack = {})
    }
}

@Preview(showBackground = true)
@Composable
fun RevenueListEmptyViewPrev() {
    PreviewWrapper {
        // Renders the empty view alone, filling the preview so its centering is visible.
        RevenueListEmptyView(modifier = Modifier.fillMaxSize())
    }
}
