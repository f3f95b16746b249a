/*
 * Tests PersianDateConvertorUseCase, which turns Gregorian date text into Jalali text in several
 * forms. The invoke form takes a pattern to parse and a pattern to write, and by default writes
 * the date and time. withMonth writes the month by name. parse accepts only text that carries an
 * offset. GetJalaliMonthUseCase is built on top of the same converter. The tests cover what each
 * form returns for input it cannot parse.
 */
package com.welnovik.domain.usecase.core.conversion

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersianDateConvertorTest {

    private val convert = PersianDateConvertorUseCase()

    @Test
    fun isoDateTimeToJalali() {
        assertEquals("1403/01/01\u202210:15", convert("2024-03-20T10:15:00"))
        // With yyyy-MM-dd given to parse and Y/m/d to write, 2024-06-21 becomes 1403/04/01 with no
        // time part.
        assertEquals("1403/04/01", convert("2024-06-21", "yyyy-MM-dd", "Y/m/d"))
    }

    @Test
    fun unparsableInputComesBackAsItIs() {
        // Text that cannot be parsed comes back unchanged, and null gives an empty string.
        assertEquals("20/03/2024", convert("20/03/2024"))
        assertEquals("", convert(null))
    }

    @Test
    fun withMonthWritesTheMonthName() {
        // withMonth writes the day, the month name and the year; text it cannot parse comes back
        // as it was.
        assertEquals("1 فروردین 1403", convert.withMonth("2024-03-20T10:15:00"))
        assertEquals("bad", convert.withMonth("bad"))
    }

    @Test
    fun parseNeedsAnOffset() {
        // With +00:00 the date parses to 1403/01/01; without an offset, or with blank text, the
        // result is null.
        assertEquals("1403/01/01", convert.parse("2024-03-20T12:00:00+00:00", "Y/m/d"))
        assertNull(convert.parse("2024-03-20T12:00:00"))
        assertNull(convert.parse(" "))
    }

    @Test
    fun jalaliMonthName() {
        val month = GetJalaliMonthUseCase(convert)
        // 2024-03-20 falls in the first Jalali month and 2024-06-21 in the fourth.
        assertEquals("فروردین", month("2024-03-20"))
        assertEquals("تیر", month("2024-06-21"))
    }

    @Test(expected = NumberFormatException::class)
    fun jalaliMonthOfBadInputThrows() {
        // Unlike the converter's other forms, bad input here throws NumberFormatException instead
        // of returning text or null.
        GetJalaliMonthUseCase(convert)("not a date")
    }
}
