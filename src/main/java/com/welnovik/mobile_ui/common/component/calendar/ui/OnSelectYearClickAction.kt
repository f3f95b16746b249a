/*
 * Wraps the year-selection callback as a function object that runs it when invoked.
 */
package com.welnovik.mobile_ui.common.component.calendar.ui

class OnSelectYearClickAction(private val onSelectYearClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSelectYearClick()
    }
}
