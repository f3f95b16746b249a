package com.welnovik.designSystem.datepicker.model

/**
 * Represents a localized weekday label.
 */
@JvmInline
value class WeekDay(
    val localizedName: String,
)
