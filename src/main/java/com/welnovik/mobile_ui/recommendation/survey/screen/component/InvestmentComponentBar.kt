/*
 * Draws a vertical list of horizontal bars, one per component model. InvestmentComponentBar reads
 * each model's "value", "max_value" and "color" attributes, turns them into a fraction and an
 * optional color, and packs them into BarChartData. BarChartItem only clamps and draws that data.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.model.BarChartData
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.recommendation.model.ComponentUiModel

@Composable
fun InvestmentComponentBar(
    modifier: Modifier = Modifier,
    fields: List<ComponentUiModel>
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        fields.forEach { field ->
            val title = field.value
            // A missing key or null attributes gives 0. For example, "25" with no "max_value"
            // gives 25 / 100 = 0.25.
            val value = field.attributes?.firstOrNull { it.key == "value" }?.value?.toFloat() ?: 0f
            val maxValue = field.attributes?.firstOrNull { it.key == "max_value" }?.value?.toFloat() ?: 100f
            val percentage = value / maxValue
            // With no "color" key this stays null, and BarChartItem then falls back to turquoise.
            val color = field.attributes?.firstOrNull { it.key == "color" }?.value?.let {
                Color(android.graphics.Color.parseColor(it))
            }
            val barData = BarChartData(
                label = title,
                data = percentage,
                color = color
            )
            BarChartItem(barData)
        }
    }
}

@Composable
fun BarChartItem(bar: BarChartData) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The track's weight of 3 against the label's weight of 1 gives it three quarters of the
        // row. When the label is absent, the track alone takes the remaining width.
        Box(
            modifier = Modifier
                .weight(3f)
                .padding(horizontal = 12.dp)
                .height(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Clamping makes a ratio above 1, such as 1.4, draw a full bar and a negative ratio
            // draw nothing. Aligning to CenterEnd anchors the fill at the track's right edge
            // beside the label, so shorter bars grow leftward from there.
            Box(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth(bar.data.coerceIn(0f, 1f))
                    .align(Alignment.CenterEnd)
                    .background(
                        color = bar.color ?: turquoise,
                        shape = RoundedCornerShape(4.dp)
                    )
            )
        }
        // A null label renders no text and no placeholder.
        bar.label?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.labelMedium.copy(
                    color = gray4,
                    fontWeight = FontWeight.Medium
                ),
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
            )
        }
    }
}
