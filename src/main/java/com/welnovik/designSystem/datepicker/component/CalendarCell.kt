/*
 * Draws the day cells and weekday-header cells of a date picker. SelectableCalendarCell turns a
 * SelectionState into a highlight shape and decides where to paint it: on the padded outer box for
 * range segments, or on a square area behind the text for single marks. It then hands both
 * modifier chains to the private BaseCalendarCell, which centres the text in a Box. WeekDayCell
 * reuses that base without click handling or highlighting.
 */
package com.welnovik.designSystem.datepicker.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.datepicker.model.Day
import com.welnovik.designSystem.datepicker.model.SelectionState

@Composable
fun SelectableCalendarCell(
    displayName: String,
    day: Day,
    onDayClick: (Day) -> Unit,
    modifier: Modifier = Modifier,
    selectionState: SelectionState = SelectionState.None,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    selectionColor: Color = MaterialTheme.colorScheme.primary,
    dayTextColor: Color = MaterialTheme.colorScheme.onBackground,
    selectedDayTextColor: Color = MaterialTheme.colorScheme.onPrimary,
) {
    // Start, End and Middle paint the outer box, so neighbouring cells join into one strip with
    // half-rounded ends. The single-mark states paint a circle behind the text instead. clipShape
    // is null only for None, where both flags are false.
    val (clipShape, markBackground, markText) = when (selectionState) {
        is SelectionState.InRange.Start -> Triple(RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50), true, false)
        is SelectionState.InRange.End -> Triple(RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50), true, false)
        is SelectionState.InRange.Middle -> Triple(RectangleShape, true, false)

        is SelectionState.InRange.SingleInRow -> Triple(CircleShape, false, true)
        is SelectionState.InRange.SingleSelected -> Triple(CircleShape, false, true)
        is SelectionState.SingleSelected -> Triple(CircleShape, false, true)
        is SelectionState.None -> Triple(null, false, false)
    }

    // Any state other than None, Middle included, switches to the on-selection text colour.
    val textColor =
        if (selectionState is SelectionState.None) dayTextColor else selectedDayTextColor

    // Order matters here. clickable comes first, so the whole cell, padding included, reacts to
    // taps. The vertical padding comes before the background, so the strip is 12dp shorter top and
    // bottom. The horizontal padding comes after it, so the strip spans the full cell width and
    // adjacent cells touch.
    BaseCalendarCell(
        displayName = displayName,
        textColor = textColor,
        textStyle = textStyle,
        modifier = modifier
            .clickable { onDayClick(day) }
            .padding(vertical = 12.dp)
            .then(
                if (markBackground) {
                    // The non-null assertion holds because markBackground is true only for the
                    // three range-segment states, each of which sets a shape.
                    Modifier.background(color = selectionColor, shape = clipShape!!)
                } else Modifier
            )
            .padding(horizontal = 12.dp),
        textModifier = Modifier
            .aspectRatio(1f)
            .then(
                if (markText) {
                    Modifier.background(color = selectionColor, shape = clipShape!!)
                } else Modifier
            ),
    )
}

@Composable
fun WeekDayCell(
    displayName: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    dayTextColor: Color = MaterialTheme.colorScheme.onBackground,
) {
    BaseCalendarCell(
        displayName = displayName,
        textColor = dayTextColor,
        textStyle = textStyle,
        modifier = modifier,
    )
}

@Composable
private fun BaseCalendarCell(
    displayName: String,
    textColor: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // textModifier is applied before wrapContentSize, so the square background hugs the text
        // area instead of filling the Box.
        Text(
            text = displayName,
            modifier = textModifier.wrapContentSize(),
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

@Preview(name = "Selected state")
@Composable
private fun RangeDatePickerDay_SingleSelect() {
    Surface(
        color = MaterialTheme.colorScheme.background,
    ) {
    }
}

@Preview(name = "Range selected state")
@Composable
private fun RangeDatePickerDay_RangeSelect() {
    Surface(
        color = MaterialTheme.colorScheme.background,
    ) {
    }
}
