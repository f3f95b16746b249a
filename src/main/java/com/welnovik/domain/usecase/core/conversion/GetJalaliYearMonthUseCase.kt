package com.welnovik.domain.usecase.core.conversion

import com.welnovik.core.date.localized

import javax.inject.Inject

class GetJalaliYearMonthUseCase @Inject constructor() {
    /**
     * @param year Integer value of year. E.g. 1403
     * @param month Integer value of month. E.g. 1-12
     * @param day Integer value of date. E.g. 1-31
     */

    operator fun invoke(year: Int, month: Int, day: Int): String {

        require(month in 1..12) { "month must be in 1..12" }
        // Gives the following month and ignores the day. For example, (1403, 12, 5) becomes month
        // 1 of 1404.
        val (ny, nmInt) = if (month == 12) year + 1 to 1 else year to month + 1
        val nmName = nmInt.localized()

        return "$nmName $ny"
    }

    /**
     * @param dateStr Date string formatted as "yyyy/mm/dd" OR "yyyy-mm-dd"
     */
    operator fun invoke(dateStr: String): String {
        val s = dateStr.trim()
        val sep = when {
            // Slash is checked first, so a string holding both separators is split on slash.
            s.contains("/") -> "/"
            s.contains("-") -> "-"
            else -> throw IllegalArgumentException("Unsupported date format: expected yyyy/MM/dd or yyyy-MM-dd")
        }

        val parts = s.split(sep)
        // Parts beyond the third are ignored. Non-numeric parts throw NumberFormatException.
        require(parts.size >= 3) { "Expected yyyy${sep}MM${sep}dd" }

        val year = parts[0].toInt()
        val month = parts[1].toInt()
        val day = parts[2].toInt()

        return invoke(year, month, day)
    }


}
