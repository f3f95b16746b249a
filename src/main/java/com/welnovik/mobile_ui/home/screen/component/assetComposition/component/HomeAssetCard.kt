/*
 * Draws the home screen's asset card from a Hilt view model's state. On each refresh it asks the
 * view model for the user's assets, registers a periodic asset-sync task when it enters
 * composition, and forces the amounts hidden when the home item is explicitly not visible. It then
 * shows one of three things: a loader, the start-investing card, or a pie chart beside a total and
 * legend. One visibility flag flows down to every child. When hidden, the chart becomes
 * `PieChartData.HIDE`, the legend falls back to fixed default sections, and the total becomes a
 * masked string.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikSectionDivider
import com.welnovik.designSystem.chart.pie.WelnovikPieChart
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.helper.translateAssetTypeName
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.taskmanager.di.LocalPeriodicTaskHelper
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.home.screen.component.StartInvestmentInHomeCard
import com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel.HomeAssetContract.Event
import com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel.HomeHomeAssetViewModel
import com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel.UserAssetCardInfo
import kotlinx.collections.immutable.persistentListOf

@Composable
fun HomeAssetCard(
    isRefreshing: Boolean,
    item: HomeItemDtoInfoUiModel,
    onPlayVideo: (String) -> Unit,
    onNavigateToInvestTab: () -> Unit,
    onNavigateToAssetTab: () -> Unit,
) {
    // `hiltViewModel` scopes the view model to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same instance and its state.
    val viewModel = hiltViewModel<HomeHomeAssetViewModel>()
    // Only the state and the dispatch function are used; the middle value returned by `use` is
    // ignored.
    val (state, _, dispatch) = use(viewModel)
    // The visibility flag starts as false until the flow emits, so the first frame never reveals
    // amounts.
    val showUserAsset by viewModel.showUserAsset.collectAsState(false)

    // Keyed on `isRefreshing`, this reruns whenever the flag changes but dispatches only on the
    // change to true. A return to false does nothing.
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) dispatch(Event.FetchUserAsset(true))
    }

    val taskManager = LocalPeriodicTaskHelper.current
    // The `Unit` key runs this once each time the card enters composition; leaving and re-entering
    // registers the task again.
    LaunchedEffect(Unit) {
        taskManager.registerUserAssetSyncTask()
    }
    // Only an explicit false resets visibility, because `== false` treats a null `isVisible` the
    // same as true, and both leave the user's choice alone.
    LaunchedEffect(item) {
        if (item.isVisible == false) {
            /** This line will set to false user asset visibility by default **/
            dispatch(Event.SetShowUserAsset(false))
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Branch order matters: Loading wins, then Success with `hasAsset == false`. Every other
        // case falls to the asset content, including an error state or a null `hasAsset`. There
        // the eye toggle sends the inverted flag followed by the eye-click event.
        when {
            state.userAsset is DataStateEmpty.Loading -> LoadingItem()

            state.userAsset is DataStateEmpty.Success && state.cardInfo.hasAsset == false -> {
                // The callback navigates to the invest tab before reporting the start-investment
                // event to the view model.
                StartInvestmentInHomeCard(item, onPlayVideo) {
                    onNavigateToInvestTab()
                    dispatch(Event.OnStartInvestmentEvent)
                }
            }

            else -> UserAssetContent(
                userAsset = state.cardInfo,
                showUserAsset = showUserAsset,

                onSetAssetVisibility = {
                    dispatch(Event.SetShowUserAsset(!showUserAsset))
                    dispatch(Event.OnHomeEyeClickEvent)
                },
                onPieItemClick = {
                    dispatch(Event.OnPieChartClick(it))
                },

                onNavigateToAssetTab = onNavigateToAssetTab
            )
        }
    }

    // The divider sits outside the padded white Column, so it spans below the card rather than
    // inside its padding.
    WelnovikSectionDivider(
        modifier = Modifier.padding(bottom = 20.dp)
    )
}

@Composable
private fun UserAssetContent(
    userAsset: UserAssetCardInfo?,
    showUserAsset: Boolean,

    onSetAssetVisibility: () -> Unit,
    onPieItemClick: (item: PieChartItem) -> Unit,

    onNavigateToAssetTab: () -> Unit,

) {
    // This is null when either the card info or its chart is null. `Chart` applies the same
    // extension again, which gives the same title and description because only `data` is read.
    val chartData = userAsset?.chart?.setAssetTitleAndDescription()

    // These strings are resolved here because `stringResource` is composable and cannot run inside
    // `remember`'s calculation lambda.
    val chartTitle = stringResource(R.string.asset_tab_early_user_chart_title)
    val fundTitle = stringResource(R.string.fund)
    val pmaTitle = stringResource(R.string.pma)
    val stockTitle = stringResource(R.string.stock)

    // With no keys, `remember` builds the default legend on first composition and reuses it on
    // every recomposition.
    val defaultChartLegends = remember {
        getDefaultPieChartLegend(
            title = chartTitle,
            section1Title = fundTitle,
            section2Title = pmaTitle,
            section3Title = stockTitle
        )
    }


    Row(
        modifier = Modifier
            .padding(bottom = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chart keeps its own width, then a 20dp gap, and `AssetInfo` takes the remaining row
        // width through its weight.
        Chart(
            showUserAsset = showUserAsset,
            chartData = chartData,
            onPieItemClick = onPieItemClick
        )

        Spacer(Modifier.size(20.dp))

        AssetInfo(
            userAsset = userAsset,
            chartData = chartData,
            showUserAsset = showUserAsset,
            onSetAssetVisibility = onSetAssetVisibility,
            defaultChartLegends = defaultChartLegends
        )
    }


    // The button does not touch the view model; it only calls the navigation callback.
    WelnovikButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.financial_management),
        rightIconId = R.drawable.ic_pie_chart,
        textColor = Color.White,
        onClick = onNavigateToAssetTab
    )
}

@Composable
private fun Chart(
    showUserAsset: Boolean,
    chartData: PieChartData?,
    onPieItemClick: (item: PieChartItem) -> Unit
) {
    // If the amounts are shown but `chartData` is null, `let` yields nothing and the chart slot
    // stays empty. When hidden, the HIDE chart is drawn whatever the data, with a no-op click.
    when {
        showUserAsset -> chartData?.let { data ->
            WelnovikPieChart(data.setAssetTitleAndDescription()) {
                onPieItemClick(it)
            }
        }

        else -> WelnovikPieChart(PieChartData.HIDE) {}

    }
}

@Composable
private fun RowScope.AssetInfo(
    userAsset: UserAssetCardInfo?,
    chartData: PieChartData?,
    showUserAsset: Boolean,

    onSetAssetVisibility: () -> Unit,
    defaultChartLegends: PieChartData
) {
    // The `RowScope` receiver is what allows `weight(1f)` here, filling the space the parent Row
    // leaves after the chart and spacer.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // `TotalAssetValue` takes weight inside this Row, which pushes the eye icon to the
            // right edge.
            TotalAssetValue(
                showUserAsset = showUserAsset,
                userAsset = userAsset
            )

            ShowUserAssetButton(
                showUserAsset = showUserAsset,
                onSetAssetVisibility = onSetAssetVisibility
            )
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
        ChartLegend(
            showUserAsset = showUserAsset,
            chartData = chartData,
            defaultChartLegends = defaultChartLegends
        )
    }
}

@Composable
fun ChartLegend(
    showUserAsset: Boolean,
    chartData: PieChartData?,
    defaultChartLegends: PieChartData
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {

        /**
         * Rule
         *1.While the user asset is shown, the legend of the user's chart is listed.
         *2.Otherwise the default chart legend is listed.
         */
        val list = if (showUserAsset) chartData?.data else defaultChartLegends.data
        // Spacers go only between items. For example, the three default sections get two 8dp gaps.
        // When the amounts are shown but `chartData` is null, `list` is null and the legend is
        // empty.
        list?.forEachIndexed { index, it ->
            ChartDetailItem(it)
            if (index != list.lastIndex) {
                Spacer(Modifier.size(8.dp))
            }
        }
    }
}

@Composable
fun ShowUserAssetButton(
    showUserAsset: Boolean,
    onSetAssetVisibility: () -> Unit
) {
    // The icon shows the current state: open eye when amounts are visible, slashed eye when
    // hidden. It has no content description, and its click goes through `debounceClickable`.
    Image(
        painter = painterResource(
            id = if (showUserAsset) R.drawable.ic_eye_filled
            else R.drawable.ic_eye_slash_filled
        ),

        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .debounceClickable(onClick = onSetAssetVisibility)
    )
}

@Composable
fun RowScope.TotalAssetValue(
    showUserAsset: Boolean,
    userAsset: UserAssetCardInfo?
) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start
    ) {
        MultiStyleText(
            texts = persistentListOf(
                MultiStyleTextItem(
                    text = stringResource(R.string.total_assets),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                ),
                MultiStyleTextItem(
                    text = " (${stringResource(R.string.rial)})",
                    style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal)
                )
            )
        )

        // When shown, the total value is turned into a string and passed to `formatNumber`. When
        // hidden, the `password_stars` resource replaces it.
        Text(
            text =
            if (showUserAsset) userAsset?.totalAssetValue.toString().formatNumber()
            else stringResource(R.string.password_stars),

            style = MaterialTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont
            )
        )
    }
}

@Composable
fun PieChartData.setAssetTitleAndDescription(): PieChartData {
    // Only the first item with `selected` set counts. If none is selected, the title falls back to
    // `home_user_asset_chart_title` and the description is null.
    val selectedItem = data.firstOrNull { it.selected }

    val title = selectedItem?.label?.translateAssetTypeName()
        ?: stringResource(R.string.home_user_asset_chart_title)

    // The item list is kept as is. The description is the selected value after `roundUp(2)`,
    // conversion to a string and `percentage`.
    return this.copy(
        title = title,
        description = selectedItem?.data?.roundUp(2)?.toString()?.percentage(),
    )
}

/**
 * The fund section gets 100 and the other two get 0, so the default legend lists three sections in
 * a fixed order. Each section passes its colour twice and the trailing flag as false.
 */
private fun getDefaultPieChartLegend(
    title: String,
    section1Title: String,
    section2Title: String,
    section3Title: String
): PieChartData {
    // `ChartLegend` reads only `data` from this value, so the title and null description are not
    // displayed by code in this file.
    return PieChartData(
        title = title,
        description = null,
        data = persistentListOf(
            PieChartItem(
                label = section1Title,
                data = 100.0,
                0L,
                growGreen,
                growGreen,
                false
            ),
            PieChartItem(
                label = section2Title,
                data = 0.0,
                0L,
                blue,
                blue,
                false
            ),
            PieChartItem(
                label = section3Title,
                data = 0.0,
                0L,
                turquoise,
                turquoise,
                false
            )
        )
    )
}
