/*
 * Shows JalaliDatePicker filled with fixed sample data: a bottom sheet state that skips the
 * half-open stop, seven weekday labels, thirty days counted from the first of the current month,
 * and a range over two of those days. A second function shows the same sample inside a Surface
 * under right-to-left layout. Only onDone does any work. It launches a coroutine to hide the
 * sheet, because hide suspends. All other callbacks are empty, so tapping days or months changes
 * nothing.
 */
package com.welnovik.designSystem.datepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.datepicker.model.Day
import com.welnovik.designSystem.datepicker.model.Month
import com.welnovik.designSystem.datepicker.model.RangeSelectionState
import com.welnovik.designSystem.datepicker.model.WeekDay

import java.time.YearMonth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun JalaliDatePickerSample() {
    // The scope is tied to the composition, so a hide still running is cancelled when the sample
    // leaves the screen.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true, the sheet moves straight between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val monthName = Month("مهر 1402")

    val weekList = listOf(
        WeekDay("ش"),
        WeekDay("ی"),
        WeekDay("د"),
        WeekDay("س"),
        WeekDay("چ"),
        WeekDay("پ"),
        WeekDay("ج")
    )

    // This is the epoch day of the first day of the current month, taken from the system clock and
    // default zone.
    val start = YearMonth.now().atDay(1).toEpochDay()

    // The thirty entries are consecutive epoch days, start + 0 through start + 29.
    val days = List(30) { Day(start + it) }

    // The range runs from index 4 to index 13, that is, from start + 4 to start + 13. It is not
    // remembered, so it is rebuilt on every recomposition.
    val rangeState = RangeSelectionState(
        fromEpochDay = days[4].epochDay,
        toEpochDay = days[13].epochDay
    )

    JalaliDatePicker(
        modifier = Modifier.padding(20.dp),
        isVisible = true,
        sheetState = sheetState,
        datePickerState = rangeState,
        onDone = {
            coroutineScope.launch { sheetState.hide() }
        },
        onDismiss = { },
        rangeError = "⚠ امکان فیلتر فقط برای بازه‌ی زمانی ۳۰ روزه وجود دارد.",
        monthText = monthName.displayName,
        buttonText = "اعمال",
        weekDayList = weekList,
        dayList = days,
        prevMonthSize = 31,
        onDayClick = { },
        onPrevMonth = { },
        onNextMonth = { }
    )
}

@Composable
private fun RtlJalaliDatePickerSample() {
    // This forces right-to-left layout whatever the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Surface {
            JalaliDatePickerSample()
        }
    }
}
