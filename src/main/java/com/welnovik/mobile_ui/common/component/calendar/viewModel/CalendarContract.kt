/*
 * Declares the event, effect and state types for the calendar's unidirectional view model. The
 * only event replaces the reference date. No effects are declared yet. State pairs that date with
 * the grid cells built from it.
 */
package com.welnovik.mobile_ui.common.component.calendar.viewModel

import com.welnovik.mobile_ui.common.component.calendar.model.Day
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import ir.huri.jcal.JalaliCalendar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

interface CalendarContract : UnidirectionalViewModel<CalendarContract.Event, CalendarContract.Effect, CalendarContract.State> {
    sealed interface Event {
        data class UpdateInitialDate(val initialDate: JalaliCalendar) : Event
    }

    sealed interface Effect

    data class State(
        val initialDate: JalaliCalendar,
        var days: ImmutableList<Day>,
    ) {
        companion object {
            /**
             * Starting state: a freshly constructed JalaliCalendar and no cells until the first
             * UpdateInitialDate event arrives.
             */
            val EMPTY = State(
                initialDate = JalaliCalendar(),
                days = persistentListOf()
            )
        }
    }
}
