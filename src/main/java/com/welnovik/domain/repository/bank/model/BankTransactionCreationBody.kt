/*
 * Transaction creation payload; destination, iban and reason may be omitted and take defaults.
 */
package com.welnovik.domain.repository.bank.model

data class BankTransactionCreationBody(
    val amount: Int,
    val destination: String = "",
    val iban: String = "",
    val description: String,
    val isFav: Boolean,
    val reason: String? = null
)
