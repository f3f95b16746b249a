/*
 * Pairs a year with a month number and turns them into picker labels.
 */
package com.welnovik.mobile_ui.bank.history.historyList.model

import com.welnovik.core.date.localized
import com.welnovik.designSystem.datepicker.model.Month

data class YearMonth(val year: Int, val month: Int) {
    /**
     * The month number's localized form, a space, then the year.
     */
    fun asString(): String = "${month.localized()} $year"
    fun toMonth(): Month = Month(asString())
}
