/*
 * Checks typed fund-amount text against inclusive bounds. Empty text gives null, meaning no error.
 * Text that toLong cannot parse, such as "1.5" or a value past the Long range, gives NotDigit.
 * Otherwise an amount below minValue or above maxValue returns an error carrying that bound, so
 * "50" with minValue 100 gives LessThanMin(100).
 */
package com.welnovik.domain.usecase.core.validation

import javax.inject.Inject

class FundAmountValidationUseCase @Inject constructor() {
    operator fun invoke(inputText: String, minValue: Long, maxValue: Long): ValidationError? {
        return if (inputText.isEmpty()) {
            null
        } else {
            try {
                val inputNumber = inputText.toLong()
                when {
                    inputNumber < minValue -> ValidationError.LessThanMin(minValue)
                    inputNumber > maxValue -> ValidationError.GreaterThanMax(maxValue)
                    else -> null
                }
            } catch (e: NumberFormatException) {
                ValidationError.NotDigit
            }
        }
    }
}
