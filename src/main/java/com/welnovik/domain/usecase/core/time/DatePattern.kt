/*
 * Turns a text date or date-time in one fixed layout into a single Long count since the epoch, in
 * days, seconds or milliseconds as chosen by the EpochUnit argument. Each object owns one
 * formatter, reads the text as a local value and pins it to the given ZoneOffset. Text that does
 * not fit the layout gives null instead of throwing.
 */
package com.welnovik.domain.usecase.core.time

import com.welnovik.domain.repository.common.model.EpochUnit
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

sealed interface DatePattern {
    fun parse(input: String, offset: ZoneOffset, outputPattern: EpochUnit): Long?

    object YYYY_MM_DD : DatePattern {
        private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        override fun parse(
            input: String,
            offset: ZoneOffset,
            outputPattern: EpochUnit,
        ): Long? {
            return try {
                val ld = LocalDate.parse(input, formatter)
                when (outputPattern) {
                    EpochUnit.DAYS -> ld.toEpochDay()
                    // Midnight is taken at the given offset, so at +02:00 the seconds come out
                    // 7200 below those of the same date at UTC.
                    EpochUnit.SECONDS -> ld.atStartOfDay().atOffset(offset).toEpochSecond()
                    EpochUnit.MILLISECONDS -> ld.atStartOfDay().atOffset(offset).toInstant()
                        .toEpochMilli()
                }
            } catch (e: DateTimeParseException) {
                null
            }
        }
    }

    object YYYY_MM_DD_T_HH_MM_SS : DatePattern {
        private val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        override fun parse(
            input: String,
            offset: ZoneOffset,
            outputPattern: EpochUnit,
        ): Long? {
            return try {
                // Any parse failure, including missing seconds, lands in the catch below and
                // yields null.
                val ldt = LocalDateTime.parse(input, formatter)
                val odt: OffsetDateTime = ldt.atOffset(offset)
                when (outputPattern) {
                    // Attaching an offset never changes the local date, so DAYS ignores the offset
                    // and a time of 23:59:59 still counts as that same day.
                    EpochUnit.DAYS -> odt.toLocalDate().toEpochDay()
                    EpochUnit.SECONDS -> odt.toEpochSecond()
                    EpochUnit.MILLISECONDS -> odt.toInstant().toEpochMilli()
                }
            } catch (e: DateTimeParseException) {
                null
            }
        }
    }
}
