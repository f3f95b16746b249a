/*
 * Builds two sample rows of SelectableCalendarCell from fixed Day lists: one marks a single chosen
 * day, the other marks a range with start, middle and end states. Each lambda keeps its selection
 * in a remembered RangeSelectionState, maps every day to a SelectionState by comparing epoch days,
 * and passes that state to the cell. The click handlers are empty, so the selection shown never
 * changes after the first composition.
 */
package com.welnovik.designSystem.datepicker.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.datepicker.model.Day
import com.welnovik.designSystem.datepicker.model.RangeSelectionState
import com.welnovik.designSystem.datepicker.model.SelectionState

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "ComposableLambdaAsLambdaProperty")
internal object `ComposableSingletons$CalendarCellKt` {
    /**
     * Six days with the second one selected; remember keeps the same RangeSelectionState across
     * recompositions, and the null end means no range is drawn.
     */
    @get:JvmName("getLambda\$_434440668\$designSystem_debug")
    val lambda_434440668: @Composable () -> Unit = {
        val dayList =
            listOf(
                Day(1L),
                Day(2L),
                Day(3L),
                Day(4L),
                Day(5L),
                Day(6L)
            )
        val selectedDay = remember { RangeSelectionState(dayList[1].epochDay, null) }

        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for ((index, day) in dayList.withIndex()) {
                // Only fromEpochDay is compared, so the cell whose epochDay matches the second
                // day's gets SingleSelected and every other cell gets None.
                val selectionState = when (selectedDay.fromEpochDay) {
                    day.epochDay -> SelectionState.SingleSelected
                    else -> SelectionState.None
                }
                // Labels come from the zero-based index, so this row reads 0 to 5.
                SelectableCalendarCell(
                    number = index.toString(),
                    epochMilli = day.epochDay,
                    onClick = {},
                    selectionState = selectionState,
                )
            }
        }
    }

    /**
     * Seven days, with the range running from the second to the sixth entry.
     */
    @get:JvmName("getLambda\$_1080494809\$designSystem_debug")
    val lambda_1080494809: @Composable () -> Unit = {
        val dayList =
            listOf(
                Day(1L),
                Day(2L),
                Day(3L),
                Day(4L),
                Day(5L),
                Day(6L),
                Day(7L)
            )
        val rangeSelection = remember { RangeSelectionState(dayList[1].epochDay, dayList[5].epochDay) }
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            for ((index, day) in dayList.withIndex()) {
                val currentDay = day.epochDay
                val start = rangeSelection.fromEpochDay
                val end = rangeSelection.toEpochDay

                // Start is tested before end, so if both point to the same day that cell shows
                // Start, and the inclusive range check only catches days strictly between them.
                // Here indices 2 to 4 become Middle, and indices 0 and 6 become None.
                val selectionState = when {
                    start != null && currentDay == start -> SelectionState.InRange.Start
                    // پایان بازه
                    end != null && currentDay == end -> SelectionState.InRange.End
                    // وسط بازه (بین شروع و پایان)
                    start != null && end != null && currentDay in start..end -> SelectionState.InRange.Middle
                    // بیرون از محدوده
                    else -> SelectionState.None
                }
                // Labels are one-based here, giving 1 to 7, and each cell is 56 dp square.
                SelectableCalendarCell(
                    number = (index + 1).toString(),
                    epochMilli = currentDay,
                    onClick = {},
                    modifier = Modifier.size(56.dp),
                    selectionState = selectionState,

                )
            }
        }
    }
}
