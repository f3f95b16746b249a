package com.welnovik.designSystem.datepicker.model

/**
 * Represents the internal range selection anchors for the calendar.
 *
 * Dates are stored as epoch-based day numbers.
 *
 * - [fromEpochDay] represents the start anchor of a range or a single-day selection.
 * - [toEpochDay] represents the end anchor of a range.
 */
data class RangeSelectionState(
    val fromEpochDay: Long? = null,
    val toEpochDay: Long? = null,
)
