/*
 * Draws the PMA asset-composition section: a divider, then inside a padded column either a loading
 * indicator or a titled pie chart followed by a table of slice percentages. The state only selects
 * what to draw; labels, colors and numbers all come from chartData, so the list inside a Success
 * state is never read here. toPieChartItem turns composition items into palette-colored slices
 * whose data is the percentage scaled to 0–100, and the table later truncates that data to a whole
 * number.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikInfoTable
import com.welnovik.designSystem.WelnovikSectionDivider
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.TableData
import com.welnovik.designSystem.TableRow
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.pma.model.PmaAssetCompositionItemUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component.FundAssetAsChart
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component.palette

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The title button calls onMoreDetailClick and chart taps call onPieChartItemClick; neither can
 * fire during loading or other states, since nothing clickable is drawn then.
 */
@Composable
fun PmaAssetComposition(
    pmaAssetComposition: DataState<ImmutableList<PmaAssetCompositionItemUiModel>>,
    chartData: PieChartData?,
    onMoreDetailClick: () -> Unit,
    onPieChartItemClick: (PieChartItem) -> Unit,
) {
    WelnovikSectionDivider()
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only Success and Loading draw content; any other state leaves the column empty while the
        // divider above still shows.
        when (pmaAssetComposition) {
            is DataState.Success -> {
                // A Success state with null chartData draws nothing, not even the title.
                if (chartData != null) {
                    // The title and button are gathered with the rows so the title can be drawn on
                    // its own above the chart and the rows reused below it. Each row shows a
                    // slice's data truncated by toLong, so 25.6 becomes 25 before percentage()
                    // formats it, and a null label becomes an empty key.
                    val tableList=TableData(
                        title = stringResource(R.string.pma_asset_composition),
                        titleButton = TitleButton(
                            text = stringResource(R.string.more_detail),
                            iconId = null,
                            onClick = onMoreDetailClick,
                            color = turquoise,
                            bgColor = turquoise_7,
                        ),
                        rows = chartData.data.map { pieChartItem ->
                            TableRow(
                                key = pieChartItem.label ?: "",
                                value = persistentListOf(
                                    MultiStyleTextItem(
                                        text = pieChartItem.data.toLong().toString().percentage(),
                                        style = MaterialTheme.typography.bodyMedium.copy(
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = numberFont
                                        )
                                    )
                                ),
                                color = pieChartItem.color
                            )
                        }.toImmutableList()
                    )

                    // The title was just set from a string resource, so this block runs every
                    // time; let only unwraps the nullable field.
                    tableList.title?.let { title ->
                        WelnovikSectionTitle(
                            modifier = Modifier.padding(bottom = 12.dp),
                            title = title,
                            titleButton = tableList.titleButton,
                        )
                    }

                    // Slice colors here and in the table come from the same PieChartItem, so chart
                    // and rows match.
                    FundAssetAsChart(chartData, onPieChartItemClick)

                    // Rows are shown in a separate table without the title, which is drawn above the chart
                    WelnovikInfoTable(
                        TableData(
                            title = null,
                            titleButton = null,
                            rows = tableList.rows,
                        )
                    )

                }
            }

            is DataState.Loading -> {
                // While loading, only the spinner appears, without the section title.
                LoadingItem()
            }
            else -> {

            }
        }

    }
}

/**
 * Percentages arrive as fractions and are scaled by 100 for the chart. Colors cycle by index, so
 * with a 5-color palette the sixth item reuses the first color. An empty list gives an empty
 * result.
 */
fun ImmutableList<PmaAssetCompositionItemUiModel>.toPieChartItem(): ImmutableList<PieChartItem> {
    val chartData = mutableListOf<PieChartItem>()
    forEachIndexed { index, pmaAssetCompositionItem ->
        val color = palette[index.mod(palette.size)]
        // type becomes the label and value is passed through unscaled; only percentage is
        // multiplied.
        chartData.add(
            PieChartItem(
                label = (pmaAssetCompositionItem.type),
                data = pmaAssetCompositionItem.percentage * 100,
                value = pmaAssetCompositionItem.value,
                color = color,
            )
        )
    }
    return chartData.toImmutableList()
}
