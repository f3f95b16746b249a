/*
 * Turns a Jalali reference date into the cell list for its month's grid. The event handler stores
 * the date, then rebuilds the days. That rebuild walks from the date to every day of the same
 * month, pads the front with blank cells, and numbers each cell. State is exposed as a read-only
 * StateFlow. Effects go through a channel read as a flow.
 */
package com.welnovik.mobile_ui.common.component.calendar.viewModel

import androidx.lifecycle.ViewModel
import com.welnovik.mobile_ui.common.component.calendar.model.Day
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.huri.jcal.JalaliCalendar
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CalendarViewModel @Inject constructor() : ViewModel(), CalendarContract {

    private val _state = MutableStateFlow(CalendarContract.State.EMPTY)
    override val state: StateFlow<CalendarContract.State> = _state.asStateFlow()

    private val effectChannel = Channel<CalendarContract.Effect>()
    override val effect: Flow<CalendarContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: CalendarContract.Event) {
        when (event) {
            is CalendarContract.Event.UpdateInitialDate -> {
                // Two separate updates run here, so a collector can briefly see the new date
                // alongside the old days.
                _state.update { it.copy(initialDate = event.initialDate) }
                updateDays(initialDate = event.initialDate)
            }
        }
    }

    private fun updateDays(initialDate: JalaliCalendar) {
        val jalaliDays = getJalaliDays(initialDate)
        val days = getDays(initialDate, jalaliDays)
        _state.update { it.copy(days = days) }
    }

    private fun getDays(
        initialDate: JalaliCalendar,
        monthDays: List<JalaliCalendar>
    ): ImmutableList<Day> {
        val daysList = arrayListOf<Day>()
        // Empty placeholders before the first day of the month
        for (i in initialDate.firstDayOfWeek..<monthDays.first().dayOfWeek) {
            // Adds one EMPTY for each value from the date's firstDayOfWeek up to, but not
            // including, the first day's dayOfWeek. For example, 1 and 4 give three blanks. A
            // start that isn't lower gives none.
            daysList.add(Day.EMPTY)
        }
        daysList.addAll(
            monthDays.map { day ->
                Day(
                    id = 0,
                    text = day.day.toString(),
                    month = day.month,
                    year = day.year,
                    week = day.dayOfWeek,
                )
            }
        )
        // Ids are reassigned by final position, so blanks and real days get distinct ids 0, 1, 2
        // and so on. A 31-day month behind three blanks ends at id 33.
        return daysList.mapIndexed { index, day ->
            day.copy(id = index)
        }.toImmutableList()
    }

    /**
     * Steps back one day at a time while the month stays the same, then reverses those days so
     * they run in order. It then appends the date itself and steps forward until the month
     * changes. The result is every day of the month in ascending order.
     */
    private fun getJalaliDays(initialDate: JalaliCalendar): List<JalaliCalendar> {
        val days = arrayListOf<JalaliCalendar>()

        var lastDay = initialDate
        while (initialDate.month == lastDay.yesterday.month) {
            days.add(lastDay.yesterday)
            lastDay = lastDay.yesterday
        }
        days.reverse()
        days.add(initialDate)

        var nextDay = initialDate
        while (initialDate.month == nextDay.tomorrow.month) {
            days.add(nextDay.tomorrow)
            nextDay = nextDay.tomorrow
        }

        return days
    }
}
