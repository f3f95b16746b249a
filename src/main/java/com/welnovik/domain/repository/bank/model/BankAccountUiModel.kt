/*
 * Describes one bank account for the UI; only accountUuid and status are required non-null, and
 * the rest may be absent.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class BankAccountUiModel(
    val accountNumber: String?,
    val accountUuid: String,
    val cardNumber: String?,
    val customerNumber: String?,
    val isExpired: Boolean = false,
    val iban: String?,
    val status: String
): UiModel {
    companion object {
        /**
         * Preview leaves isExpired at its default of false and fills every nullable field.
         */
        val PREVIEW = BankAccountUiModel(
            accountNumber = "1000/10/100/000000001",
            accountUuid = "328df58c-0a79-4c92-8c2d-331ae00c67ee",
            cardNumber = "6000000000000001",
            customerNumber = "0100000001",
            iban = "IR000000000000000000000001",
            status = "ACTIVE"
        )
    }
}
