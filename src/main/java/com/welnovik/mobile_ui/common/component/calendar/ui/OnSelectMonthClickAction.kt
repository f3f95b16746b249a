/*
 * Wraps the month-selection callback as a function object that runs it when invoked.
 */
package com.welnovik.mobile_ui.common.component.calendar.ui

class OnSelectMonthClickAction(private val onSelectMonthClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSelectMonthClick()
    }
}
