/*
 * Checks transfer-amount text against its length, its characters and the balance, and returns the
 * first rule that fails. Accepted amounts are 5 to 11 characters long.
 */
package com.welnovik.domain.usecase.core.validation

import javax.inject.Inject

private const val MAX_AMOUNT_LENGTH = 12
private const val MIN_AMOUNT_LENGTH = 5

class MoneyTransferValidationUseCase @Inject constructor() {
    operator fun invoke(balance: Long, amount: String): MoneyTransferValidation {
        return when {
            amount.isEmpty() -> MoneyTransferValidation.ValidAmount
            // The length checks come before the digit check, so "12a" gives LessThanMin, not
            // NotDigit.
            amount.length < MIN_AMOUNT_LENGTH -> MoneyTransferValidation.LessThanMin
            amount.length >= MAX_AMOUNT_LENGTH -> MoneyTransferValidation.GreaterThanMax
            amount.any { !it.isDigit() } -> MoneyTransferValidation.NotDigit
            // A value equal to the balance passes; only a larger one fails.
            amount.toLongOrNull()?.let { it > balance } == true ->
                MoneyTransferValidation.GreaterThanBalance

            amount.toLongOrNull() == null -> MoneyTransferValidation.NotDigit
            else -> MoneyTransferValidation.ValidAmount
        }
    }
}
