/*
 * Renders a fund's asset breakdown as a table inside a bordered white card, from a PieChartData.
 * FundAssetAsList draws a header row and then one FundAssetListItem per entry of chartData.data,
 * in list order. It sets each row's background and padding through the modifier it passes.
 * FundAssetListItem then lays out a color swatch, the label and the formatted value inside that
 * modifier.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont

@Composable
fun FundAssetAsList(chartData: PieChartData) {

    // Modifier order matters here: the first padding comes before background and border, so the
    // 20dp bottom gap stays outside the card. The last 4dp padding insets the rows from the
    // border.
    Column(
        modifier = Modifier
            .padding(bottom = 20.dp)
            .background(color = Color.White, shape = RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = gray_7,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(4.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // The header uses the same 20dp/8dp padding as the data rows, so its two titles line up
        // with the label and value columns below.
        WelnovikInfoRow(
            Modifier
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 20.dp, vertical = 8.dp),

            stringResource(R.string.fund_detail_fund_asset_table_title_1),
            value = stringResource(R.string.fund_detail_fund_asset_table_title_2),
            valueStyle = MaterialTheme.typography.labelMedium.copy(gray)
        )


        // With index starting at 0, the first data row gets gray_12 and the second white. So the
        // white header is followed by a gray row, and an empty data list leaves only the header.
        chartData.data.forEachIndexed { index, item ->

            FundAssetListItem(
                item,
                Modifier
                    .fillMaxWidth()
                    .background(
                        // Rows alternate between white and gray backgrounds
                        if (index % 2 != 0) Color.White

                        else gray_12,


                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 20.dp, vertical = 8.dp)
            )
        }

    }

}


@Composable
fun FundAssetListItem(item: PieChartItem, modifier: Modifier) {
    // SpaceBetween pushes the value to the right edge and keeps the swatch and label together on
    // the left. The caller's modifier supplies the width, background and padding.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The corner radius is half the 8dp size, so the swatch draws as a circle in the
            // item's color.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        color = item.color, shape = RoundedCornerShape(4.dp)
                    )
            )
            Spacer(Modifier.size(8.dp))
            // A null label shows as empty text, so the row and its value still render.
            Text(
                item.label ?: "", style = MaterialTheme.typography.labelMedium.copy(color = gray)
            )
        }

        // The numeric data is turned into a string first, and the percentage helper formats that
        // string.
        Text(
            item.data.toString().percentage(),

            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold, fontFamily = numberFont
            )
        )
    }

}


@Preview
@Composable
fun FundAssetAsListPrev() = PreviewWrapper() {


}
