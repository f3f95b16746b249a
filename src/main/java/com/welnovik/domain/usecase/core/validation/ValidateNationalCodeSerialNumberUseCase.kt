/*
 * Matches a ten-character serial of one digit, one ASCII letter, then eight digits; for example,
 * 1A23456789 passes.
 */
package com.welnovik.domain.usecase.core.validation

import javax.inject.Inject

/**
 * Validates the national code serial number.
 */
class ValidateNationalCodeSerialNumberUseCase @Inject constructor() {

    private val regex = Regex("^[0-9][A-Za-z][0-9]{8}$")

    operator fun invoke(value: String): Boolean {
        return regex.matches(value)
    }
}
