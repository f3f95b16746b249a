/*
 * Sealed failures for numeric input: a broken min or max bound, carried as a Long, or the single
 * NotDigit case.
 */
package com.welnovik.domain.usecase.core.validation

sealed class ValidationError : ValidationResult {

    data class LessThanMin(
        val min: Long,
    ) : ValidationError()

    data class GreaterThanMax(
        val max: Long,
    ) : ValidationError()

    // Data object → singleton
    data object NotDigit : ValidationError()
}
