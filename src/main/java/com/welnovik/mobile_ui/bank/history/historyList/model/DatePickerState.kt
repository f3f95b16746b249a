/*
 * Bundles a year-month with its picker day cells and an integer prevMonthSize.
 */
package com.welnovik.mobile_ui.bank.history.historyList.model

import com.welnovik.designSystem.datepicker.model.Day

data class DatePickerState(
    val yearMonth: YearMonth,
    val prevMonthSize: Int,
    val dayList: List<Day>
)
