/*
 * Turns a count of days since 1970-01-01 into a JalaliCalendar by setting a UTC GregorianCalendar
 * to that day's midnight.
 */
package com.welnovik.mobile_ui.bank.history.historyList.usecase

import ir.huri.jcal.JalaliCalendar

import java.util.GregorianCalendar
import java.util.TimeZone

import javax.inject.Inject

private const val MILLIS_PER_DAY = 86_400_000L

class EpochDayToJalaliUseCase @Inject constructor() {

    operator fun invoke(epochDay: Long): JalaliCalendar {
        // Throws ArithmeticException rather than wrapping on overflow, so epoch day 2 becomes
        // 172,800,000 ms.
        val millisUtc = Math.multiplyExact(epochDay, MILLIS_PER_DAY)
        return GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
            clear()
            timeInMillis = millisUtc
        }.let { JalaliCalendar(it) }
    }
}
