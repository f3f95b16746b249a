// Stand-in for PersianDate (saman.zamani.persiandate, com.github.samanzamani:PersianDate), which
// the registry doesn't serve; written from the app's calls. The conversion is handed on to the
// served ir.huri:JalaliCalendar; the clock time is that of the default time zone, as there.
package saman.zamani.persiandate

import ir.huri.jcal.JalaliCalendar

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class PersianDate(date: Date) {

    private val gregorian = GregorianCalendar().apply { time = date }
    private val jalali = JalaliCalendar(gregorian)

    val shYear: Int get() = jalali.year

    internal val shMonth: Int get() = jalali.month

    val shDay: Int get() = jalali.day

    /** The Persian name of the month, e.g. فروردین. */
    val monthName: String get() = jalali.monthString

    internal val hour: Int get() = gregorian.get(Calendar.HOUR_OF_DAY)

    internal val minute: Int get() = gregorian.get(Calendar.MINUTE)

    internal val second: Int get() = gregorian.get(Calendar.SECOND)
}
