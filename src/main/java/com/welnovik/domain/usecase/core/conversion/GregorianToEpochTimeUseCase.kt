package com.welnovik.domain.usecase.core.conversion

import com.welnovik.domain.repository.common.model.DayDifference
import com.welnovik.domain.repository.common.model.EpochUnit
import com.welnovik.domain.usecase.core.time.DatePattern

import java.time.Instant
import java.time.ZoneOffset

import javax.inject.Inject

import kotlin.math.abs

class GregorianToEpochTimeUseCase @Inject constructor() {
    /**
     * Parses the provided date string using [inputPattern] at [offset] and returns
     * the epoch value as [outputPattern] unit, or null if the input is blank.
     */
    operator fun invoke(
        input: String?,
        inputPattern: DatePattern,
        outputPattern: EpochUnit,
        offset: ZoneOffset = ZoneOffset.UTC
    ): Long? {
        if (input.isNullOrBlank()) return null
        return inputPattern.parse(input, offset, outputPattern)
    }

    /**
     * Returns current time since epoch as [outputPattern] unit.
     */
    fun now(
        outputPattern: EpochUnit = EpochUnit.SECONDS,
        offset: ZoneOffset = ZoneOffset.UTC
    ): Long {
        val instant = Instant.now()
        return when (outputPattern) {
            EpochUnit.SECONDS -> instant.epochSecond
            EpochUnit.MILLISECONDS -> instant.toEpochMilli()
            // Only the day count depends on offset, because one instant can fall on different
            // local dates.
            EpochUnit.DAYS -> instant.atOffset(offset).toLocalDate().toEpochDay()
        }
    }

    /**
     * Parses target and calculates difference in days relative to “now” at [offset].
     * Returns null if the input is blank or parsing fails.
     */
    fun daysRelativeToNow(
        input: String?,
        inputPattern: DatePattern,
        offset: ZoneOffset = ZoneOffset.UTC
    ): DayDifference? {
        if (input.isNullOrBlank()) return null
        // A null from parse ends here as null instead of throwing.
        val targetEpochDays = inputPattern.parse(input, offset, EpochUnit.DAYS) ?: return null
        val nowEpochDays = now(EpochUnit.DAYS, offset)
        // Positive when the target is before today. Today 20000 and target 19998 gives Past(2).
        // Future also holds a positive count.
        val diff = nowEpochDays - targetEpochDays
        return when {
            diff == 0L -> DayDifference.Present
            diff > 0L -> DayDifference.Past(diff)
            else -> DayDifference.Future(abs(diff))
        }
    }


}
