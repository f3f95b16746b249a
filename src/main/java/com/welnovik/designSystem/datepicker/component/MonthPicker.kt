/*
 * Shows a month name centred on one line in a full-width row, with a 40 dp tappable card button
 * pinned to each end. Each button only forwards taps to a callback from the caller. The picker
 * keeps no state, so the caller owns the current Month and must pass a new one for the label to
 * change. A private preview draws it with a placeholder month.
 */
package com.welnovik.designSystem.datepicker.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.datepicker.model.Month
import com.welnovik.designsystem.R

/**
 * The label comes from monthText.displayName. The two click lambdas are called as they are, and
 * the picker itself never changes the month.
 */
@Composable
fun MonthPicker(
    monthText: Month,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    onStartIconClick: () -> Unit,
    onEndIconClick: () -> Unit
) {
    // Every child sets its own align, so the arrows sit at the vertically centred start and end
    // edges and the label stays in the middle whatever contentAlignment says.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        ArrowIcon(
            icon = ImageVector.vectorResource(R.drawable.ic_arrow_right_mini),
            onClick = onStartIconClick,
            modifier = Modifier.align(Alignment.CenterStart)
        )
        // maxLines = 1 keeps the label to one line, so it stays centred between the two 40 dp
        // arrows.
        Text(
            text = monthText.displayName,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = textStyle,
            modifier = Modifier.align(Alignment.Center)
        )
        ArrowIcon(
            icon = ImageVector.vectorResource(R.drawable.ic_arrow_left_mini),
            onClick = onEndIconClick,
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }
}

@Composable
private fun ArrowIcon(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    // Because clickable comes after size, the tap area is the whole 40 dp square. With the default
    // null contentDescription, the icon has no spoken label.
    WelnovikCard(
        cornerRadius = 1.dp,
        modifier = modifier
            .size(40.dp)
            .clickable { onClick() }
    ) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                imageVector = icon,
                contentDescription = contentDescription
            )
        }
    }
}

@Preview
@Composable
private fun PreviewMonthPicker() {
    Surface(
        modifier = Modifier.padding(24.dp),
        color = MaterialTheme.colorScheme.background
    ) {
        MonthPicker(
            monthText = Month("Month"),
            onStartIconClick = {},
            onEndIconClick = {}
        )
    }
}
