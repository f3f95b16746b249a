/*
 * Turns Gregorian date strings into Persian calendar text with the PersianDate library, keeping no
 * state between calls. invoke and withMonth parse against an ICU SimpleDateFormat pattern and fall
 * back to the raw input, or an empty string for null, when parsing fails. parse reads ISO-8601
 * strings that carry an offset and returns null on blank or bad input.
 */
package com.welnovik.domain.usecase.core.conversion

import android.icu.text.SimpleDateFormat

import io.sentry.android.core.SentryLogcatAdapter

import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

@Singleton
class PersianDateConvertorUseCase @Inject constructor(

) {
    /**
    * Y: Year in Jalali calendar
    * m: Month
    * d: Date
    * H: 24 hour
    * i: Minute
     */
      operator fun invoke(
        isoDate: String?,
        inputPattern: String = "yyyy-MM-dd'T'HH:mm:ss",
        outputPattern: String = "Y/m/d\u2022H:i",
         locale: Locale = Locale.ROOT
    ): String = try {

        // A new formatter is built on every call. Input that does not match inputPattern makes
        // parse throw, which the catch turns into the raw input.
        val sdf = SimpleDateFormat(inputPattern, locale)
        sdf.parse(isoDate)?.let { date ->
            val p = PersianDate(date)
            val pdformater = PersianDateFormat(outputPattern)
            pdformater.format(p)
        } ?: (isoDate ?: "")
    } catch (_: Exception) {
        isoDate ?: ""
    }

    /**
     * The result is the Persian day, month name and year separated by spaces, or the unchanged
     * input if parsing fails.
     */
    fun withMonth(
        isoDate: String,
        inputPattern: String = "yyyy-MM-dd'T'HH:mm:ss"
    ): String = try {
        val sdf = SimpleDateFormat(inputPattern, Locale.ROOT)
        sdf.parse(isoDate)
            ?.let { date ->
                val p = PersianDate(date)
                "${p.shDay} ${p.monthName} ${p.shYear}"
            } ?: (isoDate)
    } catch (_: Exception) {
        isoDate
    }



    fun parse(
        isoDate: String?,
        outputPattern: String = "Y/m/d\u2022H:i"
    ): String? =  if (isoDate.isNullOrBlank())null else  {
            try {
                // The string needs an explicit offset such as Z or +03:30. A local timestamp
                // without one throws and is logged below.
                val odt = OffsetDateTime.parse(isoDate)
                val date = Date.from(odt.toInstant())
                val p = PersianDate(date)
                val pdformater = PersianDateFormat(outputPattern)
                pdformater.format(p)
            } catch (e: DateTimeParseException) {
                    SentryLogcatAdapter.e(
                        "PersianDateConvertorUseCase",
                        "parseIsoToDateWithJavaTime: Failed to parse date: $isoDate",
                        e
                    )
                // Other exception types are not caught here and reach the caller.
                null
            }
        }






}
