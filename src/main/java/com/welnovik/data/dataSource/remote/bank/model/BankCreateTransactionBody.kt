/*
 * Request bodies for creating a bank transaction: a sealed base holds amount, destination,
 * description and is_fav, and each subtype covers one kind of transfer.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class BankCreateTransactionBody(
    open val amount: Int,
    open val destination: String?,
    open val description: String,
    open val is_fav: Boolean
) {

    /**
     * Card transfer, where destination is non-null.
     */
    @JsonClass(generateAdapter = true)
    data class BankCreateCardTransactionBody(
        override val amount: Int,
        override val destination: String,
        override val description: String,
        override val is_fav: Boolean
    ) : BankCreateTransactionBody(amount, destination, description, is_fav)

    /**
     * IBAN transfer, where destination may be null; it adds optional iban and reason fields.
     */
    @JsonClass(generateAdapter = true)
    data class BankCreateIbanTransactionBody(
        override val amount: Int,
        override val destination: String?,
        override val description: String,
        override val is_fav: Boolean,
        val iban: String?,
        val reason: String?
    ) : BankCreateTransactionBody(amount, destination, description, is_fav)
}
