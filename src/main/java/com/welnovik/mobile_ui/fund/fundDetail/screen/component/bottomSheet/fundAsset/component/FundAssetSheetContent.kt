/*
 * Renders the body of a fund's asset bottom sheet by branching on the load state of the fund's
 * asset list. Success hands the chart, tags, description and callbacks to a success layout,
 * loading shows LoadingItem, and error renders nothing for the content. A 40 dp spacer follows in
 * every state. A five-color palette and a list extension turn asset models into pie chart items
 * whose colors cycle by index. A preview feeds five sample assets with matching chart items.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue4
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.fund.model.FundAssetUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.home.screen.component.assetComposition.component.setAssetTitleAndDescription

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Stateless: every flag, piece of data and click handler comes from the caller and is forwarded
 * unchanged to FundAssetSheetContentSuccess. The one exception is pieChartData, which is passed
 * through setAssetTitleAndDescription first. Only the state of fundAsset is inspected. The chart
 * that is drawn comes from the separate pieChartData parameter.
 */
@Composable
fun FundAssetSheetContent(
    userHasAssetFromThisFund: Boolean,
    isNonEtf: Boolean,
    needChangeBroker: Boolean,
    onChangeBrokerClick: () -> Unit,
    fundAsset: DataState<ImmutableList<FundAssetUiModel>>,
    pieChartData: PieChartData?,
    tags: ImmutableList<String>,
    description: String?,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    onPieChartItemClick: (PieChartItem) -> Unit,
    onOpenFundProspectus: () -> Unit,
    onOpenFundStatute: () -> Unit,
    onNavigateToFundCertificate: () -> Unit,
    onNavigateToFundTurnover: () -> Unit,
) {
    // The branch is picked from the DataState subtype alone. The list carried by Success is not
    // read here, so an empty successful list still shows the success layout.
    when (fundAsset) {
        is DataState.Success -> {
            // The safe call keeps a null pieChartData as null, so setAssetTitleAndDescription runs
            // only when chart data exists.
            FundAssetSheetContentSuccess(
                userHasAssetFromThisFund = userHasAssetFromThisFund,
                isNonEtf = isNonEtf,
                needChangeBroker = needChangeBroker,
                onChangeBrokerClick = onChangeBrokerClick,
                pieChartData = pieChartData?.setAssetTitleAndDescription(),
                tags = tags,
                description = description,
                onToggleBankAccountSheet = onToggleBankAccountSheet,
                onPieChartItemClick = onPieChartItemClick,
                onOpenFundProspectus = onOpenFundProspectus,
                onOpenFundStatute = onOpenFundStatute,
                onNavigateToFundCertificate = onNavigateToFundCertificate,
                onNavigateToFundTurnover = onNavigateToFundTurnover
            )
        }

        is DataState.Loading -> {
            // While the asset list loads, this indicator stands in for the whole success layout.
            LoadingItem()
        }

        is DataState.Error -> {}
    }

    // The spacer sits outside the when block, so it adds the same bottom gap after the success
    // layout, after the loading item, and on error.
    Spacer(Modifier.size(40.dp))
}

/**
 * The order matters because convertToPieChartItem picks palette[index % 5]. Reordering or adding
 * entries changes every chart color, and the cycle length follows the palette size.
 */
val palette = listOf(
    blue,
    growGreen,
    turquoise,
    gray,
    blue4,
)

// Item colors cycle through the palette by index.
fun List<FundAssetUiModel>.convertToPieChartItem(): ImmutableList<PieChartItem> {
    // An empty list gives an empty result. For example, index 5 gives 5 % 5 = 0, which is blue,
    // and index 7 gives 2, which is turquoise. value truncates toward zero, so 12.7 becomes
    // 12 and -0.9 becomes 0.
    return mapIndexed { index, model ->
        PieChartItem(
            label = model.title,
            data = model.value,
            value = model.value.toLong(),
            color = palette[index % palette.size],
        )
    }.toImmutableList()
}

/**
 * The preview's chart items match what convertToPieChartItem would build for these five assets.
 * Indexes 0 to 4 give blue, growGreen, turquoise, gray and blue4 in that order, and 10.0 truncates
 * to a value of 10. Tags are empty and the description is an empty string.
 */
@Composable
fun FundAssetSheetContentPrev() {
    // All click callbacks are empty lambdas, so nothing in the preview reacts to taps.
    PreviewWrapper(
        content = {
            FundAssetSheetContent(
                userHasAssetFromThisFund = false,
                isNonEtf = false,
                needChangeBroker = false,
                onChangeBrokerClick = {},
                fundAsset = DataState.Success(
                    persistentListOf(
                        FundAssetUiModel(
                            title = "سهام. شرکت فولاد خوزستان",
                            updatedAt = null,
                            value = 10.0,
                        ),
                        FundAssetUiModel(
                            title = "سهام. شرکت فولاد خوزستان",
                            updatedAt = null,
                            value = 10.0,
                        ),
                        FundAssetUiModel(
                            title = "سهام. شرکت فولاد خوزستان",
                            updatedAt = null,
                            value = 10.0,
                        ),
                        FundAssetUiModel(
                            title = "سهام. شرکت فولاد خوزستان",
                            updatedAt = null,
                            value = 10.0,
                        ),
                        FundAssetUiModel(
                            title = "سهام. شرکت فولاد خوزستان",
                            updatedAt = null,
                            value = 10.0,
                        ),
                    )
                ),
                pieChartData = PieChartData(
                    data = persistentListOf(
                        PieChartItem(
                            data = 10.0,
                            value = 10,
                            label = "سهام. شرکت فولاد خوزستان",
                            color = blue,
                        ),
                        PieChartItem(
                            data = 10.0,
                            value = 10,
                            label = "سهام. شرکت فولاد خوزستان",
                            color = growGreen,
                        ),
                        PieChartItem(
                            data = 10.0,
                            value = 10,
                            label = "سهام. شرکت فولاد خوزستان",
                            color = turquoise,
                        ),
                        PieChartItem(
                            data = 10.0,
                            value = 10,
                            label = "سهام. شرکت فولاد خوزستان",
                            color = gray,
                        ),
                        PieChartItem(
                            data = 10.0,
                            value = 10,
                            label = "سهام. شرکت فولاد خوزستان",
                            color = blue4,
                        ),
                    ),
                ),
                tags = persistentListOf(),
                description = "",
                onToggleBankAccountSheet = {},
                onPieChartItemClick = {},
                onOpenFundProspectus = {},
                onOpenFundStatute = {},
                onNavigateToFundCertificate = {},
                onNavigateToFundTurnover = {}
            )
        }
    )
}
