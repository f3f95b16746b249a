/*
 * Accepts only two uppercase ASCII letters followed by 24 digits, 26 characters in all.
 */
package com.welnovik.domain.usecase.core.validation

import javax.inject.Inject

class IbanValidator @Inject constructor() : Validator<String> {
    override fun isValid(value: String): Boolean {
        val iBanPattern = Regex("^[A-Z]{2}[0-9]{24}\$")
        return iBanPattern.matches(value)
    }
}
