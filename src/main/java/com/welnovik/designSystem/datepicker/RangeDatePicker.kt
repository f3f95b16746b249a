/*
 * Draws one month as a calendar: a month header whose two icon clicks go to the caller, a row of
 * weekday names, and a fixed grid of six rows by seven columns. Each grid cell is mapped from its
 * position to a day of the shown month, a trailing day of the previous month or a leading day of
 * the next month, using the column offset of day 1 from calculateWeekIndex. Range highlighting for
 * every cell comes from calculateSelectionState, fed with the epoch-day bounds held in state. The
 * composable keeps no state of its own, so the caller must react to onDayClick and the icon
 * callbacks by passing new state, month and day data.
 */
package com.welnovik.designSystem.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.datepicker.component.MonthPicker
import com.welnovik.designSystem.datepicker.component.SelectableCalendarCell
import com.welnovik.designSystem.datepicker.component.WeekDayCell
import com.welnovik.designSystem.datepicker.model.Day
import com.welnovik.designSystem.datepicker.model.FirstDayOfWeek
import com.welnovik.designSystem.datepicker.model.Month
import com.welnovik.designSystem.datepicker.model.RangeSelectionState
import com.welnovik.designSystem.datepicker.model.WeekDay
import com.welnovik.designSystem.datepicker.util.calculateSelectionState
import com.welnovik.designSystem.datepicker.util.calculateWeekIndex

/**
 * dayList must hold the shown month's days in order from day 1, because a cell's label is its list
 * position plus one, not a value read from Day; prevMonthSize is the length of the previous month
 * and only sets the labels of leading cells. The weekday header is drawn in weekDayList order and
 * is not reordered by firstDayOfWeek, so the caller must order it to match.
 */
@Composable
fun RangeDatePicker(
    monthText: Month,
    weekDayList: List<WeekDay>,
    dayList: List<Day>,
    prevMonthSize: Int,
    state: RangeSelectionState,
    modifier: Modifier = Modifier,
    calendarModifier: Modifier = Modifier,
    formatter: (Int) -> String = { it.toString() },
    firstDayOfWeek: FirstDayOfWeek = FirstDayOfWeek.SATURDAY,
    dayTextStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    weekDayTextStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    monthTextStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    selectionColor: Color = MaterialTheme.colorScheme.primary,
    dayTextColor: Color = MaterialTheme.colorScheme.onBackground,
    weekDayTextColor: Color = MaterialTheme.colorScheme.onBackground,
    disabledDayTextColor: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f),
    selectedDayTextColor: Color = MaterialTheme.colorScheme.onPrimary,
    onDayClick: (Day) -> Unit,
    onStartIconClick: () -> Unit,
    onEndIconClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MonthPicker(
            monthText = monthText,
            textStyle = monthTextStyle,
            onStartIconClick = onStartIconClick,
            onEndIconClick = onEndIconClick
        )
        Column(
            modifier = calendarModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val fromEpochDay = state.fromEpochDay
            val toEpochDay = state.toEpochDay
            // Both ends are read without a check, so an empty dayList throws here.
            val firstDayOfMonthEpochDay = dayList[0].epochDay
            val lastDayOfMonthEpochDay = dayList.last().epochDay
            // firstIndex is the column of day 1, and it is also the number of previous-month cells
            // drawn before it, because every grid index is shifted back by it below.
            val firstIndex = calculateWeekIndex(
                epochDay = firstDayOfMonthEpochDay,
                firstDayOfWeek = firstDayOfWeek
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each header cell takes a seventh of the width, so exactly seven weekdays line up
                // with the seven day columns.
                weekDayList.forEach {
                    WeekDayCell(
                        displayName = it.localizedName,
                        modifier = Modifier.weight(1 / 7f),
                        textStyle = weekDayTextStyle,
                        dayTextColor = weekDayTextColor
                    )
                }
            }
            // The grid always has 42 cells whatever the month's length, and any cells past the
            // month's last day are filled with next-month days.
            repeat(6) { rowIndex ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    repeat(7) { columnIndex ->
                        val rawIndex = columnIndex + rowIndex * 7
                        // Example: with firstIndex 3, the cell at rawIndex 0 gives dayIndex -3
                        // (previous month), rawIndex 3 gives dayIndex 0 (day 1), and rawIndex 33
                        // in a 30-day month gives dayIndex 30 (next month).
                        val dayIndex = rawIndex - firstIndex
                        when {
                            dayIndex >= 0 && dayIndex < dayList.size -> {
                                //current month days
                                val day = dayList[dayIndex]
                                // The formatter receives the day-of-month number, so it can render
                                // local digits or padding without touching the Day value.
                                val name = formatter(dayIndex + 1)
                                // Selection is decided by epoch day rather than by label, so cells
                                // of adjacent months are highlighted too when they fall inside the
                                // range.
                                val selectionState = calculateSelectionState(
                                    epochDay = day.epochDay,
                                    startEpoch = fromEpochDay,
                                    endEpoch = toEpochDay,
                                    col = columnIndex
                                )
                                SelectableCalendarCell(
                                    displayName = name,
                                    day = day,
                                    onDayClick = onDayClick,
                                    modifier = Modifier.weight(1 / 7f),
                                    selectionState = selectionState,
                                    textStyle = dayTextStyle,
                                    selectionColor = selectionColor,
                                    dayTextColor = dayTextColor,
                                    selectedDayTextColor = selectedDayTextColor
                                )
                            }

                            dayIndex < 0 -> {
                                //last month days
                                val dayName =
                                    prevMonthSize - firstIndex + rawIndex + 1
                                // The epoch day steps back one per cell from day 1. Example: with
                                // firstIndex 3, rawIndex 0 is the first day's epoch minus 3.
                                val dayMonthEpochDay =
                                    firstDayOfMonthEpochDay - (firstIndex - rawIndex)
                                val day = Day(dayMonthEpochDay)
                                val name = formatter(dayName)
                                val selectionState = calculateSelectionState(
                                    epochDay = day.epochDay,
                                    startEpoch = fromEpochDay,
                                    endEpoch = toEpochDay,
                                    col = columnIndex
                                )
                                SelectableCalendarCell(
                                    displayName = name,
                                    day = day,
                                    onDayClick = onDayClick,
                                    modifier = Modifier.weight(1 / 7f),
                                    selectionState = selectionState,
                                    textStyle = dayTextStyle,
                                    selectionColor = selectionColor,
                                    dayTextColor = disabledDayTextColor,
                                    selectedDayTextColor = selectedDayTextColor
                                )
                            }

                            else -> {
                                //next month days
                                val nextMonthDayNumber = dayIndex - dayList.size + 1
                                // The first cell past the month gets label 1 and the epoch day
                                // right after the last listed day. Example: a 30-day month with
                                // dayIndex 31 gives label 2 and the last epoch day plus 2.
                                val monthEpochDate =
                                    lastDayOfMonthEpochDay + ((dayIndex - dayList.size) + 1)
                                val day = Day(monthEpochDate)
                                val name = formatter(nextMonthDayNumber)
                                val selectionState = calculateSelectionState(
                                    epochDay = day.epochDay,
                                    startEpoch = fromEpochDay,
                                    endEpoch = toEpochDay,
                                    col = columnIndex
                                )
                                SelectableCalendarCell(
                                    displayName = name,
                                    day = day,
                                    onDayClick = onDayClick,
                                    modifier = Modifier.weight(1 / 7f),
                                    selectionState = selectionState,
                                    textStyle = dayTextStyle,
                                    selectionColor = selectionColor,
                                    dayTextColor = disabledDayTextColor,
                                    selectedDayTextColor = selectedDayTextColor
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview_RangeDatePicker() {
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
    }
}
