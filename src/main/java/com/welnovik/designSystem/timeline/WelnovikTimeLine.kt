/*
 * Draws a horizontal progress timeline with one column per step: a circle between two line
 * segments, and the step's title below. WelnovikTimeLine works out one segment width from the
 * screen width and the step count. It passes that width to every TimeLineNode, which picks the
 * circle's look from the step status and draws both segments through TimeLineEdge. Segment colours
 * come from each step, and a missing colour gives a transparent segment that still takes up its
 * width.
 */
package com.welnovik.designSystem.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_3
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun WelnovikTimeLine(
    steps: ImmutableList<TimeLineStep>,
    modifier: Modifier = Modifier
) {
    val screenWidth = screenWidthDp()
    val horizontalPadding = 12.dp
    // Reserves 8dp for each gap between steps, and there is one gap fewer than there are steps.
    val spaceForText = 8.dp * (steps.size - 1)
    // Each step draws two segments, so the width left after padding and gaps is split into 2 ×
    // steps equal parts.
    val weightForEdges = steps.size * 2
    // Example: 3 steps on a 360dp screen give (360 − 12 − 16) / 6 ≈ 55.3dp per segment.
    val edgeWidth = (screenWidth.dp - horizontalPadding - spaceForText) / weightForEdges

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An empty list draws nothing, so the computed width is never used.
        steps.forEach { step ->
            TimeLineNode(step = step, edgeWidth = edgeWidth)
        }
    }
}

@Composable
private fun TimeLineNode(
    step: TimeLineStep,
    edgeWidth: Dp
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 24dp height centres every node and segment on a shared line, whatever the node
        // size.
        Row(
            modifier = Modifier.height(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The segment before the node takes rightEdgeColor and the one after takes
            // leftEdgeColor. A null colour becomes transparent, so the node keeps its position.
            TimeLineEdge(color = step.rightEdgeColor ?: Color.Transparent, edgeWidth = edgeWidth)
            when (step.status) {
                TimeLineStepStatus.PASSED ->
                    Node(size = 8.dp, strokeWidth = 0.dp, color = gray4)

                // The current step gets a larger 12dp circle whose 4dp gray4 border is drawn
                // inside it, leaving a 4dp gray_12 centre.
                TimeLineStepStatus.CURRENT ->
                    Node(size = 12.dp, strokeWidth = 4.dp, color = gray_12, borderColor = gray4)

                TimeLineStepStatus.NOT_REACHED ->
                    Node(size = 8.dp, strokeWidth = 0.dp, color = gray_3)
            }
            TimeLineEdge(color = step.leftEdgeColor ?: Color.Transparent, edgeWidth = edgeWidth)
        }

        Text(
            text = step.title,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = if (step.status == TimeLineStepStatus.CURRENT)
                    FontWeight.SemiBold
                else
                    FontWeight.Normal
            )
        )
    }
}

@Composable
private fun Node(
    size: Dp,
    strokeWidth: Dp,
    color: Color,
    borderColor: Color = gray4
) {
    Box(
        modifier = Modifier
            .size(size)
            .background(color = color, shape = RoundedCornerShape(size / 2))
            .border(
                width = strokeWidth,
                color = borderColor,
                shape = RoundedCornerShape(size / 2)
            )
    )
}

/**
 * A horizontal line used to connect two nodes.
 */
@Composable
private fun TimeLineEdge(
    color: Color,
    edgeWidth: Dp
) {
    HorizontalDivider(
        modifier = Modifier.width(edgeWidth),
        thickness = 2.dp,
        color = color
    )
}

@Preview(showBackground = true)
@Composable
private fun WelnovikTimeLinePrev() {
    PreviewWrapper {
        // The preview shows one step for each status and leaves the edge colours unset.
        WelnovikTimeLine(
            steps = persistentListOf(
                TimeLineStep(title = "title1", status = TimeLineStepStatus.PASSED),
                TimeLineStep(title = "title2", status = TimeLineStepStatus.CURRENT),
                TimeLineStep(title = "title3", status = TimeLineStepStatus.NOT_REACHED),
            )
        )
    }
}
