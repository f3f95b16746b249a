/*
 * Renders a user's asset breakdown as a pie chart beside a legend column. AssetInfoAsChart lays
 * out one row: the chart drawn from pieChartData, a fixed gap, then one AssetInfoItem for each
 * entry of pieChartLegends. Chart and legend come from separate data objects, so either one can be
 * null without affecting the other. Taps on pie slices are passed straight to the caller's
 * onPieItemClick.
 */
package com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.mobile_ui.common.asset.translateAssetTypeToPersian
import com.welnovik.mobile_ui.common.component.AssetChart

import kotlinx.collections.immutable.persistentListOf

@Composable
fun AssetInfoAsChart(
    userHasAsset: Boolean,
    pieChartData: PieChartData?,
    pieChartLegends: PieChartData?,
    modifier: Modifier,
    onPieItemClick: (PieChartItem?) -> Unit
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 32.dp)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // نمایش نمودار
        pieChartData?.let {
            AssetChart(
                chartData = pieChartData,
                modifier = if (userHasAsset) Modifier.weight(1f) else Modifier,
                onPieItemClick = onPieItemClick
            )
        }
        // The spacer is drawn even when pieChartData is null, so the legend then starts 20dp in
        // from the row's start.
        Spacer(Modifier.size(20.dp))


        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Entries are drawn in list order. If the legend object or its data list is null, no
            // entries are shown and the column is empty.
            pieChartLegends?.data?.forEach { pieChartItem ->
                AssetInfoItem(pieChartItem)
            }

        }

    }

}


/**
 * Draws one legend entry as a 10dp swatch in the slice's colour, followed by a single text made of
 * three differently styled parts.
 */
@Composable
fun AssetInfoItem(item: PieChartItem) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier
                .size(10.dp)
                .background(item.color, RoundedCornerShape(2.dp))

        )

        // The label and the currency unit share the gray medium style, while the amount uses
        // semibold numberFont so the figure stands out. The value is turned into a string before
        // formatNumber is applied.
        MultiStyleText(
            persistentListOf(
                MultiStyleTextItem(
                    text = item.label?.let {
                        // The raw label is passed through translateAssetTypeToPersian before it is
                        // shown, and a trailing space separates it from the amount.
                        it.translateAssetTypeToPersian()
                    } + " ",

                    style = MaterialTheme.typography.labelMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.Medium
                    )
                ),
                MultiStyleTextItem(
                    text = item.value.toString().formatNumber(),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont
                    )
                ),

                MultiStyleTextItem(
                    text = " " + stringResource(R.string.rial),

                    style = MaterialTheme.typography.labelMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.Medium
                    )
                )

            ),
            modifier = Modifier
                .padding(start = 8.dp)
        )
    }

}
