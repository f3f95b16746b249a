/*
 * Pairs a text input's current value with its error flag and validation results.
 */
package com.welnovik.mobile_ui.common.model

import com.welnovik.domain.usecase.core.validation.ValidationResult

data class TextInputEntry(val value: String, val hasError: Boolean = false, val errors: List<ValidationResult> = emptyList()) {

    companion object {
        val EMPTY = TextInputEntry("")
    }
}
