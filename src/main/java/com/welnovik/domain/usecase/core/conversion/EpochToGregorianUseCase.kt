/*
 * Converts a count of days since 1970-01-01 into a zero-padded yyyy-MM-dd string using only
 * integer arithmetic. The year is counted from March, so the leap day falls at the end of it.
 */
package com.welnovik.domain.usecase.core.conversion

import javax.inject.Inject

class EpochToGregorianUseCase @Inject constructor() {
    operator fun invoke(epochDay: Long): String = epochDayToIsoString(epochDay)


    private fun epochDayToGregorian(epochDay: Long): Triple<Int, Int, Int> {
        val z = epochDay + 719468
        val era = (if (z >= 0) z else z - 146096) / 146097
        val doe = z - era * 146097
        val yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365
        val y = yoe + era * 400
        val doy = doe - (365 * yoe + yoe / 4 - yoe / 100)
        val mp = (5 * doy + 2) / 153
        val d = (doy - (153 * mp + 2) / 5 + 1).toInt()
        val m = (if (mp < 10) mp + 3 else mp - 9).toInt()
        // Months 1 and 2 belong to the next calendar year. For example, epochDay 0 gives y 1969
        // and mp 10, so m is 1 and yr is 1970.
        val yr = (y + if (m <= 2) 1 else 0).toInt()
        return Triple(yr, m, d)
    }

    private fun epochDayToIsoString(epochDay: Long): String {
        val (y, m, d) = epochDayToGregorian(epochDay)
        return "%04d-%02d-%02d".format(y, m, d)
    }
}
