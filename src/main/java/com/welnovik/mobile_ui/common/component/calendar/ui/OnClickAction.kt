/*
 * Wraps a plain callback as a function object that runs it when invoked.
 */
package com.welnovik.mobile_ui.common.component.calendar.ui

class OnClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
