package com.welnovik.designSystem.datepicker.model

/**
 * Represents a single day in the calendar grid.
 *
 * A [Day] describes a calendar date in a lightweight form.
 *
 * Instances are immutable.
 *
 * @property epochDay Date as an epoch-based day number.
 */
@JvmInline
value class Day(
    val epochDay: Long,
)
