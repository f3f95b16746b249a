/*
 * Holds the wire form of a bank transaction, mapping snake_case JSON keys to camelCase properties,
 * and converts it to the domain BankTransactionUiModel. The outer asUiModel first converts the
 * nested account through AccountDto.asUiModel, then copies each other field unchanged, so nulls
 * pass straight through.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.squareup.moshi.Json

/**
 * Only account and bankReference are declared non-null; all other fields are nullable.
 */
data class BankTransactionDto(
    val account: AccountDto,
    @Json(name = "bank_reference") val bankReference: String,
    val amount: Int?,
    val description: String?,
    @Json(name = "destination_address") val destinationAddress: String?,
    @Json(name = "destination_icon") val destinationIcon: String?,
    @Json(name = "destination_title") val destinationTitle: String?,
    val reason: String?,
    @Json(name = "reason_name") val reasonName: String?,
    val status: String?,
    @Json(name = "transaction_type") val transactionType: String?,
    @Json(name = "transaction_uuid") val transactionUuid: String?,
    @Json(name = "updated_at") val updatedAt: String?
) : Dto {

    /**
     * Account linked to the transaction; cardNumber is declared non-null, while accountNumber may
     * be null.
     */
    data class AccountDto(
        @Json(name = "account_number") val accountNumber: String?,
        @Json(name = "card_number") val cardNumber: String
    ) : Dto {
        override fun asUiModel(): BankTransactionUiModel.AccountUiModel {
            return BankTransactionUiModel.AccountUiModel(
                accountNumber = accountNumber,
                cardNumber = cardNumber
            )
        }
    }

    /**
     * Copies field by field with no formatting or defaults, so amount stays an Int? and updatedAt
     * stays a raw string.
     */
    override fun asUiModel(): BankTransactionUiModel {
        return BankTransactionUiModel(
            account = account.asUiModel(),
            bankReference = bankReference,
            amount = amount,
            description = description,
            destinationAddress = destinationAddress,
            destinationIcon = destinationIcon,
            destinationTitle = destinationTitle,
            reason = reason,
            reasonName = reasonName,
            status = status,
            transactionType = transactionType,
            transactionUuid = transactionUuid,
            updatedAt = updatedAt
        )
    }
}
