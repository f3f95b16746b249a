/*
 * Converts a Jalali date into days since 1970-01-01 UTC on the default dispatcher, mirroring
 * EpochDayToJalaliUseCase.
 */
package com.welnovik.mobile_ui.bank.history.historyList.usecase

import com.welnovik.data.dataSource.di.DefaultDispatcher
import ir.huri.jcal.JalaliCalendar

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val MILLIS_PER_DAY = 86_400_000L

class JalaliToEpochDayUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) {
    private val timeZone = TimeZone.getTimeZone("UTC")

    suspend operator fun invoke(jalaliCalendar: JalaliCalendar): Long =
        withContext(defaultDispatcher) {
            val gc = jalaliCalendar.toGregorian()
            val year = gc.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, and set() below expects it that way, so it is passed
            // on unchanged.
            val month = gc.get(Calendar.MONTH)
            val day = gc.get(Calendar.DAY_OF_MONTH)
            val g = GregorianCalendar.getInstance(timeZone)
            // clear() zeroes the time fields, so timeInMillis is exactly midnight UTC of that
            // date.
            g.clear()
            g.set(year, month, day)
            // Midnight is a whole multiple of a day. So 1970-01-02 gives 1, and floorDiv makes
            // 1969-12-31 give -1.
            Math.floorDiv(g.timeInMillis, MILLIS_PER_DAY)
        }

}
