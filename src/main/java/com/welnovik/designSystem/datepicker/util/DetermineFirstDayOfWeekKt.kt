/*
 * Turns an epoch day into its grid column, counted from the chosen first day of week.
 */
@file:JvmName("DetermineFirstDayOfWeekKt")

package com.welnovik.designSystem.datepicker.util

import com.welnovik.designSystem.datepicker.model.FirstDayOfWeek
import com.welnovik.designSystem.datepicker.model.toFirstDayIndex
import java.lang.Math.floorMod

internal fun calculateWeekIndex(
    epochDay: Long,
    firstDayOfWeek: FirstDayOfWeek = FirstDayOfWeek.SUNDAY,
): Int {
    val firstDayIndex = firstDayOfWeek.toFirstDayIndex()
    // Epoch day 0 (1970-01-01) was a Thursday, index 4 when Sunday is 0
    val sundayBasedIndex = floorMod(epochDay + 4, 7L).toInt()
    // Shifts by the start offset and wraps negatives: Sunday (0) with a Monday start (1) gives
    // column 6.
    return floorMod(sundayBasedIndex.toLong() - firstDayIndex, 7L).toInt()
}
