/*
 * Checks a voucher code's length against bounds given by the caller, returning the first failure
 * found or null when the code passes.
 */
package com.welnovik.domain.usecase.core.validation

import javax.inject.Inject

class VoucherCodeValidationUseCase @Inject constructor() {

    operator fun invoke(
        inputText: String,
        minLength: Int,
        maxLength: Int
    ): VoucherValidationError? {
        return when {
            // Emptiness is checked first, so an empty string fails even when minLength is 0.
            inputText.isEmpty() -> VoucherValidationError.Empty

            else -> try {
                when {
                    // Both bounds are inclusive: with min 4 and max 8, lengths 4 through 8 return
                    // null.
                    inputText.length < minLength -> VoucherValidationError.TooShort(minLength)

                    inputText.length > maxLength -> VoucherValidationError.TooLong(maxLength)

                    else -> null // بدون خطا
                }
            } catch (e: NumberFormatException) {
                VoucherValidationError.Empty
            }
        }
    }
}
