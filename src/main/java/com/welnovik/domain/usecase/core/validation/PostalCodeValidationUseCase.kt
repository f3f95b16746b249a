/*
 * Accepts a value only when it is exactly ten characters long and also matches the digit pattern
 * in isMatch.
 */
package com.welnovik.domain.usecase.core.validation

import javax.inject.Inject

class PostalCodeValidationUseCase @Inject constructor() {
    operator fun invoke(value: String): Boolean {
        if (value.isBlank())
            return false
        if (value.length != 10)
            return false

        return isMatch(value)
    }

    private fun isMatch(value: String): Boolean {
        // Rejects a leading 00, so 0012345678 fails.
        val pattern = Regex("^(0[1-9]|[1-9][0-9])\\d{8}$")
        return pattern.containsMatchIn(value)
    }
}
