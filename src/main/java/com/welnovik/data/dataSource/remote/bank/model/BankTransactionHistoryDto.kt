/*
 * Holds a transaction-history response as a list of items. Only the nested item implements Dto, so
 * callers convert each item separately. Moshi maps the JSON key tran_key onto tranKey.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.squareup.moshi.Json

data class BankTransactionHistoryDto(
    val items: List<BankTransactionItemDto>
){
    data class BankTransactionItemDto(
        val amount: Long,
        val balance: Long,
        val date: String,
        val description: String,
        @Json(name = "tran_key")
        val tranKey: String,
        val type: String
    ): Dto {
        /**
         * Arguments are positional, so they must follow the UI model's constructor order, or
         * same-typed fields such as date and description would silently swap.
         */
        override fun asUiModel(): BankTransactionItemUiModel {
            return BankTransactionItemUiModel(
                amount,
                balance,
                date,
                description,
                tranKey,
                type
            )
        }
    }
}
