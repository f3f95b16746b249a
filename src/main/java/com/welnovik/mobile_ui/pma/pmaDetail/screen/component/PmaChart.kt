/*
 * Shows a PMA detail section: a tab row that picks a time window, a card with the overall PMA and
 * index returns, and a line chart with one line for each return. getTabs cuts the mwrrs history
 * into trailing windows, and the two list extensions turn one window into a LineChartData each.
 * PmaChart keeps both lines in state and rebuilds them together whenever a tab is picked. tabIndex
 * is expected to index into the list from getTabs.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.chart.line.WelnovikLineChart
import com.welnovik.designSystem.chart.line.LineChartData
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.tabs.WelnovikTabRow
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.pma.model.MwrrUiModel
import com.welnovik.domain.repository.pma.model.PmaDetailUiModel

import java.util.Locale

import kotlin.math.ceil

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun PmaChart(
    detail: PmaDetailUiModel,
    tabs: ImmutableList<TabInfo>,
    tabIndex: Int,
    onTabChanged: (Int) -> Unit,
) {
    // stringResource is composable, so both legends are read here during composition; the tab
    // callback is a plain lambda and could not read them itself.
    val pmaReturnText = stringResource(R.string.pma_return)
    val indexReturnText = stringResource(R.string.index_return)
    var firstLineData by remember(tabs) {
        // Keyed on tabs, so this runs again only when new detail data brings new tabs. Later tab
        // changes reach the chart only through the tab callback below. tabIndex must be a valid
        // index into tabs.
        mutableStateOf(tabs[tabIndex].chartItems.getPmaReturnLineChartData(pmaReturnText))
    }
    // Keyed the same way as firstLineData, so the two lines are always built from the same window.
    var secondLineData by remember(tabs) {
        mutableStateOf(tabs[tabIndex].chartItems.getIndexReturnLineChartData(indexReturnText))
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // The callback is remembered on every value it captures, so it is rebuilt with fresh tabs
        // or legends rather than keeping old ones.
        WelnovikTabRow(
            tabs = tabs.map { it.label }.toImmutableList(),
            onTabIndexChange = remember(
                onTabChanged,
                tabs,
                pmaReturnText,
                indexReturnText
            )
            {
                {
                    // The parent is told first so its tabIndex moves with the chart; both lines
                    // are then replaced from the same tabs[it].
                    onTabChanged(it)
                    // Rebuilt here, not from tabIndex, because the remembered state above
                    // recomputes only when tabs change.
                    firstLineData = tabs[it].chartItems.getPmaReturnLineChartData(pmaReturnText)
                    secondLineData =
                        tabs[it].chartItems.getIndexReturnLineChartData(indexReturnText)
                }
            },
            tabIndex = tabIndex,
        )
        // The card takes the whole detail, not the chosen window, so its figures stay the same
        // across tabs.
        PmaChartExtraInfoRow(detail)

        WelnovikLineChart(
            persistentListOf(firstLineData, secondLineData),
            Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(horizontal = 0.dp),
            popUpTextFormatter = remember(tabs) {
                {
                    // firstLineData is a delegated state, so this lambda reads its current value
                    // on each call; keyed on tabs, as the state itself is, so it reads the current
                    // state.
                    val nav = it + firstLineData.minOfY
                    // This overload uses the default format locale, so the decimal separator
                    // follows the device.
                    val navText = String.format("%.2f", nav)
                    navText.percentage()
                }
            }

        )
    }
}

/**
 * Shows the overall returns, which are stored as fractions and times 100 for display: 0.0534
 * becomes "5.34" with the percentage suffix. The test is strictly greater than zero, so a return
 * of exactly zero takes the error colour.
 */
@Composable
fun PmaChartExtraInfoRow(pmaDetail: PmaDetailUiModel) {
    WelnovikCard(
        modifier = Modifier
            .padding(vertical = 20.dp),
        elevation = 0.dp,
        backgroundColor = gray_7
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp, horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WelnovikInfoRow(
                title = stringResource(R.string.pma_return).collen(),
                value = String.format(
                    Locale.getDefault(), "%.2f", pmaDetail.pureMoneyWeightedReturn * 100
                ).percentage(),

                valueStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = if (pmaDetail.pureMoneyWeightedReturn > 0) growGreen else error,
                    fontWeight = FontWeight.Bold,
                    fontFamily = numberFont
                ),
                isValueDigit = true,
                modifier = Modifier.padding(bottom = 8.dp),
            )
            WelnovikInfoRow(
                title = stringResource(R.string.index_return).collen(),
                value = String.format(
                    Locale.getDefault(), "%.2f", pmaDetail.indexReturn * 100
                ).percentage(),

                valueStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = if (pmaDetail.indexReturn > 0) growGreen else error,
                    fontWeight = FontWeight.Bold,
                    fontFamily = numberFont
                ),
                isValueDigit = true,
            )
        }
    }
}

/**
 * The order of these five tabs sets what each tabIndex means. Every tab but ALL keeps the last 30,
 * 90, 180 or 360 items. takeLast returns the whole list when it is shorter, so with 50 items the
 * monthly tab gets 30 and the three longer tabs all get 50.
 */
@Composable
fun getTabs(pmaDetail: PmaDetailUiModel): ImmutableList<TabInfo> =
    persistentListOf(
        TabInfo(
            range = TabRange.ALL,
            label = stringResource(R.string.from_begining),
            chartItems = pmaDetail.mwrrs
        ),
        TabInfo(
            range = TabRange.MONTHLY,
            label = stringResource(R.string.fund_chart_monthly),
            chartItems = pmaDetail.mwrrs.takeLast(30).toImmutableList()

        ),
        TabInfo(
            range = TabRange.QUARTERLY,
            label = stringResource(R.string.fund_chart_quaterly),

            chartItems = pmaDetail.mwrrs.takeLast(90).toImmutableList()

        ),
        TabInfo(
            range = TabRange.SEMI_ANNUAL,
            label = stringResource(R.string.fund_chart_semi_annual),
            chartItems = pmaDetail.mwrrs.takeLast(180).toImmutableList()

        ),
        TabInfo(
            range = TabRange.YEARLY,
            label = stringResource(R.string.fund_chart_yearly),
            chartItems = pmaDetail.mwrrs.takeLast(360).toImmutableList()

        ),
    )

/**
 * Builds the PMA line. x is the position 0..n-1, so each point is evenly spaced no matter what its
 * date is. y is the return times 100, rounded up: 0.0123 gives 2.0 and -0.015 gives -1.0. minOfY
 * is the smallest raw return, before scaling. The axis shows only the first and last dates. minOf,
 * first and last throw on an empty list, so the window must hold at least one item.
 */
fun ImmutableList<MwrrUiModel>.getPmaReturnLineChartData(legend: String): LineChartData =
    LineChartData(
        x = this.mapIndexed { index, _ -> index.toLong() }
            .toImmutableList(),
        y = this.map { ceil(it.pureMoneyWeightedReturn * 100) }
            .toImmutableList(),
        minOfY = this.minOf {
            it.pureMoneyWeightedReturn
        },
        bottomAxisLabels = persistentListOf(
            this.first().date,
            this.last().date,
        ),
        color = turquoise,
        legendText = legend
    )

/**
 * Same steps as the PMA line, but over indexReturn and drawn in blue. Both lines use the same
 * index-based x for the same window, so their points line up.
 */
fun ImmutableList<MwrrUiModel>.getIndexReturnLineChartData(
    legend: String
): LineChartData =
    LineChartData(
        x = this.mapIndexed { index, _ -> index.toLong() }
            .toImmutableList(),
        y = this.map { ceil(it.indexReturn * 100) }
            .toImmutableList(),
        minOfY = this.minOf {
            it.indexReturn
        },
        bottomAxisLabels = persistentListOf(
            this.first().date,
            this.last().date,
        ),
        color = blue,
        legendText = legend

    )
