/*
 * Models one bank account read from JSON and copies it field for field into a BankAccountUiModel.
 * The account, card and customer numbers and the iban may be null, while accountUuid and status
 * are required.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.BankAccountUiModel
import com.squareup.moshi.Json

/**
 * The param use-site target attaches the Json names to the constructor parameters. isExpired
 * defaults to false when no value is supplied.
 */
data class BankAccountDto(
    @param:Json(name = "account_number")
    val accountNumber: String?,
    @param:Json(name = "account_uuid")
    val accountUuid: String,
    @param:Json(name = "card_number")
    val cardNumber: String?,
    @param:Json(name = "customer_number")
    val customerNumber: String?,
    @param:Json(name = "is_expired")
    val isExpired: Boolean = false,
    val iban: String?,
    val status: String
) : Dto {

    /**
     * Nullable fields stay null rather than being replaced with blanks, so the UI model must
     * handle their absence.
     */
    override fun asUiModel(): BankAccountUiModel {
        return BankAccountUiModel(
            accountNumber = accountNumber,
            accountUuid = accountUuid,
            cardNumber = cardNumber,
            customerNumber = customerNumber,
            isExpired = isExpired,
            iban = iban,
            status = status,
        )
    }
}
