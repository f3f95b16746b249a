/*
 * Checks Jalali date conversion both ways: EpochDayToJalaliUseCase is called directly with a day
 * count, while JalaliToEpochDayUseCase suspends and so runs inside runBlocking on the dispatcher
 * it is given.
 */
package com.welnovik.mobile_ui.bank.history.historyList.usecase

import ir.huri.jcal.JalaliCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class HistoryDateConversionTest {

    // 2024-03-20 (epoch day 19802) is Nowruz, 1403/1/1
    @Test
    fun epochDayIsShownAsItsJalaliDate() {
        val jalali = EpochDayToJalaliUseCase()(19802)
        assertEquals(listOf(1403, 1, 1), listOf(jalali.year, jalali.month, jalali.day))
    }

    @Test
    fun pickedJalaliDateIsSentAsItsEpochDay() = runBlocking {
        val toEpochDay = JalaliToEpochDayUseCase(Dispatchers.Default)
        assertEquals(19802L, toEpochDay(JalaliCalendar(1403, 1, 1)))
        // Jalali 1348/10/10 is 1969-12-31, one day before the epoch, so a date before 1970 comes
        // back as a negative day count.
        assertEquals(-1L, toEpochDay(JalaliCalendar(1348, 10, 10)))
    }
}
