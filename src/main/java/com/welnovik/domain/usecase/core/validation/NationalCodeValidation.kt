/*
 * Accepts any text of exactly ten characters without looking at its content.
 */
package com.welnovik.domain.usecase.core.validation

import javax.inject.Inject

class NationalCodeValidation @Inject constructor() {
    operator fun invoke(value: String): Boolean {
        return value.length == 10
    }
}
