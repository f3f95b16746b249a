/*
 * Immutable UI model for one bank transaction, with a nested account model. Only account and
 * bankReference are required; every other field is nullable. A companion PREVIEW instance supplies
 * fixed sample values.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

/**
 * amount is an Int rather than a decimal, and updatedAt is kept as an unparsed string, so any
 * amount formatting or date parsing falls to the consumer.
 */
data class BankTransactionUiModel(
    val account: AccountUiModel,
    val bankReference: String,
    val amount: Int?,
    val description: String?,
    val destinationAddress: String?,
    val destinationIcon: String?,
    val destinationTitle: String?,
    val reason: String?,
    val reasonName: String?,
    val status: String?,
    val transactionType: String?,
    val transactionUuid: String?,
    val updatedAt: String?,
) : UiModel {

    // region Account

    data class AccountUiModel(
        val accountNumber: String?,
        val cardNumber: String
    ) : UiModel

    // endregion

    companion object {
        /**
         * Fixed sample with placeholder account and card numbers. Every nullable field is filled,
         * so it never exercises null handling.
         */
        val PREVIEW = BankTransactionUiModel(
            account = AccountUiModel(
                accountNumber = "0000/00/000/000000000",
                cardNumber = "0000000000000000"
            ),
            bankReference = "7449133",
            amount = 10000,
            description = "مهدی کریمی  | فعال | سامان",
            destinationAddress = "1111111111111111",
            destinationIcon = "https://cdn.walletapp.example/public/bank-logo/saman.svg",
            destinationTitle = "مهدی کریمی ",
            reason = "GP",
            reasonName = "هزینه عمومی و امور روزمره",
            status = "DONE",
            transactionType = "CARD",
            transactionUuid = "7a998cc6-a633-46e2-a3ca-3e1efd51145d",
            updatedAt = "2024-09-01T15:10:08.883968",
        )
    }

}
