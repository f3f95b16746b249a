/*
 * Draws one legend row for a pie chart entry. A small dot filled with the entry's color sits
 * beside its label, both centred on the same vertical line.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.helper.translateAssetTypeName
import com.welnovik.designSystem.ui.theme.gray2

@Composable
fun ChartDetailItem(it: PieChartItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // An 8dp square with a 4dp corner radius, half its size, so it renders as a circle.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(it.color, RoundedCornerShape(4.dp))
        )
        // A null label shows as empty text. Otherwise the label goes through
        // translateAssetTypeName, padded 8dp from the dot.
        Text(
            text = it.label?.translateAssetTypeName() ?: "",
            modifier = Modifier.padding(start = 8.dp),
            color = gray2,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium)
        )
    }
}
