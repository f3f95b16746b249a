package com.welnovik.designSystem.datepicker.model

/**
 * Represents a month name for display.
 */
@JvmInline
value class Month(
    val displayName: String,
)
