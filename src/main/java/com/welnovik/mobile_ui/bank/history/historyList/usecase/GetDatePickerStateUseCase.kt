/*
 * Builds the picker state for one Jalali month. It converts the month's first day to an epoch day
 * through JalaliToEpochDayUseCase, lists one Day per day counting up from it, and adds the
 * previous month's length.
 */
package com.welnovik.mobile_ui.bank.history.historyList.usecase

import com.welnovik.designSystem.datepicker.model.Day
import com.welnovik.mobile_ui.bank.history.historyList.model.DatePickerState
import com.welnovik.mobile_ui.bank.history.historyList.model.YearMonth

import ir.huri.jcal.JalaliCalendar

import javax.inject.Inject

class GetDatePickerStateUseCase @Inject constructor(
    private val jalaliToEpochDay: JalaliToEpochDayUseCase,
    private val nextOrPrevMonth: NextOrPrevMonthUseCase
) {
    suspend operator fun invoke(
        currYear: Int? = null,
        currMonth: Int? = null
    ): DatePickerState {
        // Both values must be non-null to be used; otherwise the first day of today's Jalali month
        // is taken.
        val currDateJalali = if (currMonth != null && currYear != null) {
            JalaliCalendar(currYear, currMonth, 1)
        } else {
            val defaultMonth = JalaliCalendar()
            JalaliCalendar(defaultMonth.year, defaultMonth.month, 1)
        }

        val currYearMonth = YearMonth(currDateJalali.year, currDateJalali.month)
        val currDateEpochDay = jalaliToEpochDay.invoke(currDateJalali)

        // Only the previous month's length is needed. For example, month 1 of 1403 steps back to
        // month 12 of 1402.
        val prevMonth = nextOrPrevMonth.invoke(currYearMonth, -1).let {
            JalaliCalendar(it.year, it.month, 1)
        }

        // A 31-day month whose first day is epoch day 19,800 yields days 19,800 through 19,830.
        val dayList: List<Day> =
            (0 until currDateJalali.monthLength).map { Day(currDateEpochDay + it) }

        return DatePickerState(currYearMonth, prevMonth.monthLength, dayList)
    }
}
