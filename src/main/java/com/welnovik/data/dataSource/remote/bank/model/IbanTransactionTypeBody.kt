/*
 * Request body that pairs an amount, sent as text, with a nullable iban.
 */
package com.welnovik.data.dataSource.remote.bank.model

data class IbanTransactionTypeBody(
    val amount: String,
    val iban: String?,
)
