package com.welnovik.designSystem.datepicker.model

/**
 * Represents the first day of the week used to order calendar columns.
 */
enum class FirstDayOfWeek {
    /**
     * Declaration order differs from the column index; use toFirstDayIndex for ordering.
     */
    SATURDAY,
    SUNDAY,
    MONDAY,
}
