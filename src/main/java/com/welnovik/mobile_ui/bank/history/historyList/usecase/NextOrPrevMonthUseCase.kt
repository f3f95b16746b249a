/*
 * Shifts a YearMonth back or forward by whole months, wrapping across years of 12 months. A
 * negative offset goes to minusMonth as its absolute value, and any other offset goes to
 * plusMonth. Each helper accepts only 0 to 11 and otherwise throws IllegalArgumentException.
 */
package com.welnovik.mobile_ui.bank.history.historyList.usecase

import com.welnovik.mobile_ui.bank.history.historyList.model.YearMonth

import javax.inject.Inject

import kotlin.math.abs

class NextOrPrevMonthUseCase @Inject constructor() {

    operator fun invoke(
        currYearMonth: YearMonth,
        beforeOrAfter: Int
    ): YearMonth =
        if (beforeOrAfter < 0) minusMonth(
            currYearMonth,
            abs(beforeOrAfter)
        ) else plusMonth(
            currYearMonth,
            beforeOrAfter
        )


    private fun plusMonth(thisPlusMonth: YearMonth, numberToPlus: Int): YearMonth {
        require(numberToPlus in 0..11) { "provided value must be between 0 and 11" }

        // For example, month 11 plus 3 is 14, which exceeds 12, so the result is month 2 of the
        // following year.
        return if (thisPlusMonth.month + numberToPlus > 12) {
            YearMonth(
                thisPlusMonth.year + 1,
                thisPlusMonth.month + numberToPlus - 12
            )
        } else {
            YearMonth(
                thisPlusMonth.year,
                thisPlusMonth.month + numberToPlus
            )
        }
    }

    private fun minusMonth(thisMinusMonth: YearMonth, numberToMinus: Int): YearMonth {
        require(numberToMinus in 0..11) { "provided value must be between 0 and 11" }

        // The check uses <= because reaching month 0 means December of the year before. So month 3
        // minus 3 gives month 12 of the previous year, and month 3 minus 5 gives month 10 of the
        // previous year.
        return if (thisMinusMonth.month <= numberToMinus) {
            YearMonth(
                thisMinusMonth.year - 1,
                12 - (numberToMinus - thisMinusMonth.month)
            )
        } else {
            YearMonth(
                thisMinusMonth.year,
                thisMinusMonth.month - numberToMinus
            )
        }
    }

}
