/*
 * Checks a password against four rules. Each rule gets its own flag so that each one can be
 * reported separately, and the overall flag is the AND of all four.
 */
package com.welnovik.domain.usecase.core.validation

import javax.inject.Inject

class PasswordValidationUseCase @Inject constructor() {
    operator fun invoke(password: String): PasswordValidationResult {
        // Both length limits are inclusive, so lengths 8 through 15 pass.
        val minCharacterLengthValid = password.length >= 8
        val maxCharacterLengthValid = password.length <= 15
        // isUpperCase and isDigit follow Unicode rules, so non-Latin capitals and digits also
        // count. "Abcdefg1" passes every rule, while "abcdefgh" fails both of these.
        val hasAtLeastOneUppercaseCharacter = password.any { it.isUpperCase() }
        val hasAtLeastOneNumber = password.any { it.isDigit() }
        val allCriteriaAreResolved = minCharacterLengthValid &&
                maxCharacterLengthValid &&
                hasAtLeastOneUppercaseCharacter &&
                hasAtLeastOneNumber
        return PasswordValidationResult(
            minCharacterLengthValid = minCharacterLengthValid,
            maxCharacterLengthValid = maxCharacterLengthValid,
            hasAtLeastOneUppercaseCharacter = hasAtLeastOneUppercaseCharacter,
            hasAtLeastOneNumber = hasAtLeastOneNumber,
            allCriteriaAreResolved = allCriteriaAreResolved,
        )
    }
}
