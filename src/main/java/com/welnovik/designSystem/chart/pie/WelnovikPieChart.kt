/*
 * Draws a ring-shaped pie chart with an optional title and description centred in its hole.
 * WelnovikPieChart stacks the diagram and the title in one centred Box. The diagram converts each
 * PieChartItem to the chart library's Pie, and a click travels back through Pie.toPieChartItem to
 * the caller's onPieItemClick. The two extension functions at the end copy fields one by one, so a
 * field added to one type must be copied in both directions to survive a click.
 */
package com.welnovik.designSystem.chart.pie

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont

import ir.ehsannarmani.compose_charts.PieChart
import ir.ehsannarmani.compose_charts.models.Pie

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The modifier styles only the outer Box, while size and strokeWidth are passed on to the diagram.
 */
@Composable
fun WelnovikPieChart(
    data: PieChartData,
    modifier: Modifier = Modifier,
    size: Dp = 120.dp,
    strokeWidth: Dp = 24.dp,
    onPieItemClick: (PieChartItem) -> Unit,
) {
    // Center alignment places the title, drawn second, over the middle of the ring. With the
    // default 120 dp size and 24 dp stroke, the hole is 120 − 2 × 24 = 72 dp wide, just wider than
    // the title's 70 dp cap.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {

        WelnovikPieChartDiagram(
            data = data.data,
            modifier = Modifier,
            size = size,
            strokeWidth = strokeWidth,
            onPieItemClick = onPieItemClick
        )
        WelnovikPieChartTitle(data = data)
    }
}

@Composable
private fun WelnovikPieChartDiagram(
    data: ImmutableList<PieChartItem>,
    modifier: Modifier = Modifier,
    size: Dp = 120.dp,
    strokeWidth: Dp = 24.dp,
    onPieItemClick: (PieChartItem) -> Unit,
) {


    // The chart is drawn as a square of the given size. A spaceDegree of 0 leaves no gap between
    // slices, a selected slice grows to 105% with a bouncy spring, and the exit animations last
    // 300 ms.
    PieChart(
        modifier = modifier.size(size),
        // An empty chart shows a single placeholder slice
        data = if (data.isEmpty()) persistentListOf(PieChartItem.HIDE)
            .map { it.toPie() }
        else data.map { it.toPie() },
        spaceDegree = 0f,
        onPieClick = {
            onPieItemClick(it.toPieChartItem())
        },
        selectedScale = 1.05f,
        scaleAnimEnterSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        ),
        colorAnimEnterSpec = tween(300),
        colorAnimExitSpec = tween(300),
        scaleAnimExitSpec = tween(300),
        spaceDegreeAnimExitSpec = tween(300),
        style = Pie.Style.Stroke(strokeWidth), selectedPaddingDegree = 1f
    )
}

@Composable
fun WelnovikPieChartTitle(
    data: PieChartData,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        // Each text is shown only when its value is non-null; when both are null the Column is
        // empty and only the ring shows.
        data.title?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.labelSmall.copy(color = gray),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .widthIn(max = 70.dp),
                textAlign = TextAlign.Center,
                maxLines = 2
            )

        }
        data.description?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.labelSmall.copy(
                    color = growGreen,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont
                ),
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
    }
}

/**
 * Copies label, data, color, selectedColor and selected; the reverse function below copies the
 * same five fields.
 */
fun PieChartItem.toPie() = Pie(
    label = label, data = data,
    color = color, selectedColor = selectedColor,
    selected = selected,
)

fun Pie.toPieChartItem() = PieChartItem(
    label = label,data = data,
   color = color,selectedColor = selectedColor,
    selected = selected
)
