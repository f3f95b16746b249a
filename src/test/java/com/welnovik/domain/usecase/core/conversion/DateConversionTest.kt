/*
 * Tests the date conversion use cases that need no Android runtime, under plain JUnit. They cover
 * epoch days to ISO Gregorian dates, Jalali calendar values to ISO dates, Jalali year-month
 * labels, Gregorian text to epoch values in several units and offsets, and whole-day distance from
 * today. Expected values are worked out from the epoch, 1970-01-01 at UTC, unless an offset is
 * passed.
 */
package com.welnovik.domain.usecase.core.conversion

import com.welnovik.domain.repository.common.model.DayDifference
import com.welnovik.domain.repository.common.model.EpochUnit
import com.welnovik.domain.usecase.core.time.DatePattern
import ir.huri.jcal.JalaliCalendar
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateConversionTest {

    @Test
    fun epochDayToGregorianIsoDate() {
        val convert = EpochToGregorianUseCase()
        // Epoch day 0 is 1970-01-01, and -1 is the day before.
        assertEquals("1970-01-01", convert(0))
        assertEquals("1969-12-31", convert(-1))
        // January and February belong to the next March-based year
        assertEquals("2024-02-29", convert(LocalDate.of(2024, 2, 29).toEpochDay()))
        // A January date is checked beside the leap day so both months before March are covered.
        assertEquals("2025-01-01", convert(LocalDate.of(2025, 1, 1).toEpochDay()))
    }

    @Test
    fun jalaliCalendarToIsoDate() {
        // Jalali 1403/1/1 is 2024-03-20 in the Gregorian calendar.
        assertEquals("2024-03-20", JalaliCalendarToIsoDateUseCase()(JalaliCalendar(1403, 1, 1)))
    }

    @Test
    fun jalaliYearMonthIsTheFollowingMonth() {
        val yearMonth = GetJalaliYearMonthUseCase()
        // The label names the month after the one given: month 5 gives the sixth month with the
        // same year, and month 12 rolls into the first month of 1404.
        assertEquals("شهریور 1403", yearMonth(1403, 5, 20))
        assertEquals("فروردین 1404", yearMonth(1403, 12, 5))
        // The string form accepts either / or - as the separator and gives the same label.
        assertEquals("شهریور 1403", yearMonth("1403/05/20"))
        assertEquals("شهریور 1403", yearMonth("1403-05-20"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun jalaliYearMonthRejectsMonthOutOfRange() {
        // Month 13 is outside 1..12 and must throw IllegalArgumentException.
        GetJalaliYearMonthUseCase()(1403, 13, 1)
    }

    @Test(expected = IllegalArgumentException::class)
    fun jalaliYearMonthRejectsOtherSeparators() {
        // Dots are not an accepted separator and must throw as well.
        GetJalaliYearMonthUseCase()("1403.05.20")
    }

    @Test
    fun gregorianToEpochInEachUnit() {
        val toEpoch = GregorianToEpochTimeUseCase()
        // One day after the epoch is 1 in DAYS and 86_400 in SECONDS. One hour, in the test below,
        // is 3_600_000 in MILLISECONDS.
        assertEquals(1L, toEpoch("1970-01-02", DatePattern.YYYY_MM_DD, EpochUnit.DAYS))
        assertEquals(86_400L, toEpoch("1970-01-02", DatePattern.YYYY_MM_DD, EpochUnit.SECONDS))
        // These calls pass no offset and still count from midnight UTC, so the default offset is
        // UTC.
        assertEquals(
            3_600_000L,
            toEpoch("1970-01-01T01:00:00", DatePattern.YYYY_MM_DD_T_HH_MM_SS, EpochUnit.MILLISECONDS),
        )
    }

    @Test
    fun gregorianToEpochUsesTheGivenOffset() {
        val seconds = GregorianToEpochTimeUseCase()(
            "1970-01-01T03:30:00",
            DatePattern.YYYY_MM_DD_T_HH_MM_SS,
            EpochUnit.SECONDS,
            ZoneOffset.ofHoursMinutes(3, 30),
        )
        // 03:30 at offset +03:30 is midnight UTC, which is epoch 0.
        assertEquals(0L, seconds)
    }

    @Test
    fun gregorianToEpochBlankOrUnparsableIsNull() {
        val toEpoch = GregorianToEpochTimeUseCase()
        // Blank or slash-separated text gives null rather than throwing.
        assertNull(toEpoch(" ", DatePattern.YYYY_MM_DD, EpochUnit.DAYS))
        assertNull(toEpoch("2024/01/01", DatePattern.YYYY_MM_DD, EpochUnit.DAYS))
    }

    @Test
    fun daysRelativeToNow() {
        val toEpoch = GregorianToEpochTimeUseCase()
        // Today is taken at UTC, the offset the conversion uses by default.
        val today = LocalDate.now(ZoneOffset.UTC)
        assertEquals(DayDifference.Present, toEpoch.daysRelativeToNow(today.toString(), DatePattern.YYYY_MM_DD))
        // Past and Future carry the whole-day distance; today itself is Present.
        assertEquals(DayDifference.Past(2), toEpoch.daysRelativeToNow(today.minusDays(2).toString(), DatePattern.YYYY_MM_DD))
        assertEquals(DayDifference.Future(3), toEpoch.daysRelativeToNow(today.plusDays(3).toString(), DatePattern.YYYY_MM_DD))
        // Text that does not parse gives null.
        assertNull(toEpoch.daysRelativeToNow("not a date", DatePattern.YYYY_MM_DD))
    }
}
