/*
 * Shows a fund's price history as a line chart with interval tabs and the return for the selected
 * interval, all driven by FundChartViewModel's state. FundChart asks the view model for the chart
 * of the interval at state.index when it first enters composition. It then renders by the chart's
 * DataState: a loading item, nothing on error or empty data, or the tab row, FundIntervalRow and
 * the chart. Tab clicks go back to the view model through updateIndex with both the new index and
 * its interval. toLineChartData shifts prices down by a floor and the chart popup adds that floor
 * back, so both must use the same minOfY.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.chart.line.WelnovikLineChart
import com.welnovik.designSystem.chart.line.LineChartData
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.tabs.WelnovikTabRow
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gold
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.mobile_ui.common.asset.fund.IntervalInfo
import com.welnovik.mobile_ui.common.asset.fund.translateToPersian
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.abs

@Composable
fun FundChart(
    viewModel: FundChartViewModel = hiltViewModel(),
    fundId: String,
    fundTitle: String,
    intervals: ImmutableList<IntervalInfo>,
    isGold: Boolean,
    modifier: Modifier
) {

    // collection state
    val state by viewModel.state.collectAsState()
    // Tab labels keep the order of intervals, so tab i stands for intervals[i]; state.index
    // indexes intervals directly, so it must stay in range and intervals must not be empty.
    val tabs = intervals.map { it.interval.translateToPersian() }.toImmutableList()

    // Keyed on Unit, this fetch runs once when FundChart enters composition; a new fundId in the
    // same composition does not refetch, and tab switches load through updateIndex instead.
    LaunchedEffect(Unit) {
        viewModel.fetchFundChartInfo(fundId, intervals[state.index].interval)
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {


        val rial = stringResource(R.string.rial)
        when (val chart = state.chart) {
            is DataState.Success -> {

                // toLineChartData calls first() and last(), which throw on an empty list, so this
                // check must come before it.
                if (chart.data.isEmpty()) {
                    // an empty series shows nothing
                } else {

                    val chartData = chart.data.toLineChartData(
                        legend = fundTitle,
                        color = if (isGold) gold else turquoise
                    )

                    // The tab callback is remembered on fundId, viewModel and intervals, so one
                    // instance is reused across recompositions and rebuilt only when one of those
                    // changes.
                    WelnovikTabRow(
                        tabIndex = state.index,
                        tabs = tabs,
                        onTabIndexChange = remember(fundId, viewModel, intervals) {
                            { index ->
                                viewModel.updateIndex(
                                    index,
                                    fundId = fundId,
                                    interval = intervals[index].interval
                                )
                            }
                        },
                        activeTabTextColor = if (isGold) gold else turquoise1
                    )

                    // Shows the return of the interval whose tab is selected, read from the same
                    // intervals entry the tab maps to.
                    FundIntervalRow(
                        intervalInfo = intervals[state.index]
                    )

                    WelnovikLineChart(
                        data = persistentListOf(chartData),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .padding(horizontal = 0.dp),
                        popUpTextFormatter = remember(chartData, rial) {
                            { indicator ->
                                val indexPrice = (indicator + chartData.minOfY).toLong()
                                // Chart y values are stored minus minOfY, so the floor is added
                                // back to show the real price; with minOfY 1000 an indicator of
                                // 200 gives 1200, truncated by toLong before formatting.
                                indexPrice.toString().formatNumber() + " $rial"
                            }
                        },
                    )
                }
            }


            is DataState.Error -> {
                // errors show nothing here
            }

            is DataState.Loading -> {
                LoadingItem()
            }
        }

    }
}


@Composable
fun FundIntervalRow(
    intervalInfo: IntervalInfo,
) {

    WelnovikCard(
        modifier = Modifier.padding(vertical = 16.dp),
        elevation = 0.dp,
        borderColor = gray_7
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.fun_revenue).collen(),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
            )

            val revenueNormal = intervalInfo.revenue

            // abs drops the sign, so gain or loss shows only through revenueColor below; a null
            // revenue shows the not-calculated text instead.
            val revenue = if (revenueNormal != null) {
                abs(revenueNormal.toDouble()).toString().percentage()
            } else {
                stringResource(R.string.not_caculated)
            }

            // Only a negative revenue gets the error color; zero, positive and null revenues all
            // use growGreen.
            val revenueColor = if (revenueNormal != null && revenueNormal < 0) error else growGreen

            Text(
                text = revenue,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = revenueColor,
                    fontWeight = FontWeight.Medium,
                    fontFamily = numberFont
                )
            )
        }
    }
}


/**
 * Turns a price series into chart data whose y values are offsets above a floor; first() and
 * last() throw on an empty receiver, so callers must rule that out.
 */
fun ImmutableList<FundChartItemUiModel>.toLineChartData(legend: String, color: Color): LineChartData {
    // The floor is the lowest finalPrice, counting null prices as 0.0, multiplied by roundUp of
    // 0.99; one null price therefore makes the floor 0.0 and y the raw prices.
    val min = 0.99
        .let { scale ->
            minOf { it.finalPrice?.toDouble() ?: 0.0 } * scale.roundUp()
        }

    // x is each point's position 0 to n-1, and the bottom axis gets only two labels, the first and
    // last item's jDate; minOfY carries the floor so the popup can restore prices.
    return LineChartData(
        bottomAxisLabels = persistentListOf(first().jDate, last().jDate),
        x = indices.map { it.toLong() }.toImmutableList(),
        y = map { (it.finalPrice?.toDouble() ?: 0.0) - min }.toImmutableList(),
        minOfY = min,
        color = color,
        legendText = legend
    )
}

@Composable
fun FundIntervalRowPrev() {
    PreviewWrapper {

    }
}
