/*
 * Shows an interactive RangeDatePicker whose month index and selected range live in remembered
 * state, so each click recomposes the picker. The header comes from a twelve-entry month list
 * indexed by monthIndex. The start and end icons step that index, kept within 0 to 11. Day numbers
 * are formatted with an integer formatter for the "fa" locale. The day list is built the same way
 * for every index, so changing the month only changes the header.
 */
package com.welnovik.designSystem.datepicker

import android.icu.text.NumberFormat

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.datepicker.model.Day
import com.welnovik.designSystem.datepicker.model.Month
import com.welnovik.designSystem.datepicker.model.RangeSelectionState
import com.welnovik.designSystem.datepicker.model.WeekDay

import java.time.YearMonth
import java.util.Locale

@Composable
private fun RangeDatePickerSample() {
    // The index starts at 5, the sixth entry of monthList.
    var monthIndex by remember { mutableIntStateOf(5) }

    // A new formatter is created on every recomposition. It produces the locale's digits for each
    // day number.
    val persianFormatter = NumberFormat.getIntegerInstance(Locale.forLanguageTag("fa"))

    val monthList = listOf(
        Month("فروردین"),
        Month("اردیبهشت"),
        Month("خرداد"),
        Month("تیر"),
        Month("مرداد"),
        Month("شهریور"),
        Month("مهر"),
        Month("آبان"),
        Month("آذر"),
        Month("دی"),
        Month("بهمن"),
        Month("اسفند")
    )

    val weekDays = listOf(
        WeekDay("ش"),
        WeekDay("ی"),
        WeekDay("د"),
        WeekDay("س"),
        WeekDay("چ"),
        WeekDay("پ"),
        WeekDay("ج")
    )

    val start = YearMonth.now().atDay(1).toEpochDay()
    val prevMonthMaxDays = 31
    // Rebuilt on recomposition, but within one month it yields the same epoch days, so the
    // remembered range still matches entries in this list.
    val days = List(30) { Day(start + it) }

    // The initial range runs from days[2] to days[12], that is, from start + 2 to start + 12.
    var rangeState by remember {
        mutableStateOf(
            RangeSelectionState(
                fromEpochDay = days[2].epochDay,
                toEpochDay = days[12].epochDay
            )
        )
    }

    RangeDatePicker(
        modifier = Modifier.padding(24.dp),
        monthText = monthList[monthIndex],
        weekDayList = weekDays,
        dayList = days,
        prevMonthSize = prevMonthMaxDays,
        state = rangeState,
        formatter = {
            persianFormatter.format(it)
        },
        onDayClick = { day ->
            val from = rangeState.fromEpochDay
            // A day on or after the start closes the range; otherwise a new range starts
            rangeState = if (from != null && day.epochDay >= from) {
                // Example: with from at start + 2, tapping start + 7 sets the end to start + 7,
                // and tapping start + 2 again gives a one-day range. A later tap after from only
                // moves the end; it does not start a new range.
                rangeState.copy(toEpochDay = day.epochDay)
            } else {
                // Example: tapping start + 1 makes it the new start and clears the end until a
                // second tap.
                rangeState.copy(fromEpochDay = day.epochDay, toEpochDay = null)
            }
        },
        onStartIconClick = {
            if (monthIndex > 0) monthIndex--
        },
        onEndIconClick = {
            if (monthIndex < monthList.lastIndex) monthIndex++
        }
    )
}
