/*
 * Results of a transfer-amount check. MoneyTransferValidationUseCase returns one of these, and it
 * also uses ValidAmount for empty input.
 */
package com.welnovik.domain.usecase.core.validation

sealed class MoneyTransferValidation : ValidationResult {
    data object ValidAmount : MoneyTransferValidation()
    data object NotDigit : MoneyTransferValidation()
    data object LessThanMin : MoneyTransferValidation()
    data object GreaterThanMax : MoneyTransferValidation()
    data object GreaterThanBalance : MoneyTransferValidation()
}
