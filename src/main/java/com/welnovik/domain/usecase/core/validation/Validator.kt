package com.welnovik.domain.usecase.core.validation

/**
 * Generic validation contract for checking the validity of input values.
 *
 * Implementations of this interface are responsible for determining
 * whether a given value satisfies a specific validation rule.
 *
 * @param T The type of value being validated.
 */
interface Validator<T> {

    /**
     * Determines whether the provided value is valid.
     *
     * @param value The value to be validated.
     * @return `true` if the value is valid, `false` otherwise.
     */
    fun isValid(value: T): Boolean
}
