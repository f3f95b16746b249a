/*
 * Converts a JalaliCalendar date to its Gregorian equivalent and formats it as a zero-padded
 * yyyy-MM-dd string.
 */
package com.welnovik.domain.usecase.core.conversion

import ir.huri.jcal.JalaliCalendar

import java.util.Calendar

import javax.inject.Inject

class JalaliCalendarToIsoDateUseCase @Inject constructor() {
    operator fun invoke(jalaliDate: JalaliCalendar):String{
        val gregorianDate = jalaliDate.toGregorian()
        val year = gregorianDate.get(Calendar.YEAR)
        // Calendar months are zero-based
        val month = gregorianDate.get(Calendar.MONTH) + 1
        val day = gregorianDate.get(Calendar.DAY_OF_MONTH)
        // This is the same yyyy-MM-dd form that GetJalaliMonthUseCase expects by default.
        return "%04d-%02d-%02d".format(year, month, day)
    }
}
