/*
 * Holds one flag for each password rule, plus allCriteriaAreResolved, which
 * PasswordValidationUseCase sets only when all four are true. In EMPTY every flag is false.
 */
package com.welnovik.domain.usecase.core.validation

data class PasswordValidationResult(
    val minCharacterLengthValid: Boolean,
    val maxCharacterLengthValid: Boolean,
    val hasAtLeastOneUppercaseCharacter: Boolean,
    val hasAtLeastOneNumber: Boolean,
    val allCriteriaAreResolved: Boolean,
) {
    companion object {
        val EMPTY = PasswordValidationResult(
            minCharacterLengthValid = false,
            maxCharacterLengthValid = false,
            hasAtLeastOneUppercaseCharacter = false,
            hasAtLeastOneNumber = false,
            allCriteriaAreResolved = false,
        )
    }
}
