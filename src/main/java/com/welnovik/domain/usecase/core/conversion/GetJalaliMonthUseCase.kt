/*
 * Gets the Jalali month number of a date through the shared converter and localizes it.
 * Unparseable input reaches toInt() and throws.
 */
package com.welnovik.domain.usecase.core.conversion

import com.welnovik.core.date.localized

import javax.inject.Inject

class GetJalaliMonthUseCase @Inject constructor(
    private val dateConvertor: PersianDateConvertorUseCase
) {
    operator fun invoke(
        isoDate: String?,
        inputPattern: String = "yyyy-MM-dd",
    ): String = dateConvertor(isoDate, inputPattern, "m").toInt().localized()
}
