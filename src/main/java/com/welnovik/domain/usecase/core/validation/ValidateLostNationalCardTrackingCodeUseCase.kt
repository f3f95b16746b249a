package com.welnovik.domain.usecase.core.validation

import javax.inject.Inject

/**
 * Validates the lost national card tracking code.
 */
class ValidateLostNationalCardTrackingCodeUseCase @Inject constructor() {

    /**
     * Exactly ten ASCII digits; matches() requires the whole string, so empty input fails.
     */
    private val regex = Regex("^[0-9]{10}$")
    operator fun invoke(value: String): Boolean {
        return regex.matches(value)
    }
}
