/*
 * Describes a day offset as present, or as past or future by a day count.
 */
package com.welnovik.domain.repository.common.model

sealed interface DayDifference {
    data object Present : DayDifference
    data class Past(val days: Long) : DayDifference
    data class Future(val days: Long) : DayDifference
}
