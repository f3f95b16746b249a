/*
 * Checks an optional range of epoch days and returns a FilterError, or null if the range is
 * acceptable or incomplete.
 */
package com.welnovik.domain.usecase.bank.history.historylist

import com.welnovik.domain.repository.bank.model.FilterError
import javax.inject.Inject

class VerifyFilterUseCase @Inject constructor(){

    operator fun invoke(
        fromEpochDay: Long?,
        toEpochDay: Long?,
    ) = run {
        if (fromEpochDay != null && toEpochDay != null) {
            // A span of 30 or more days, such as 0 to 30, gives OUT_OF_BOUNDS; a reversed range
            // gives a negative difference and reaches the next check.
            when {
                ((toEpochDay - fromEpochDay) >= MAX_DATE_RANGE) -> FilterError.OUT_OF_BOUNDS

                toEpochDay < fromEpochDay -> FilterError.INVALID_DATE_RANGE

                else -> null
            }
        } else {
            // If either end is missing, no check is made.
            null
        }
    }

    private companion object{
        const val MAX_DATE_RANGE = 30L
    }

}
