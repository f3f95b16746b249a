/*
 * Represents one transaction row for the UI, and can be written into a Parcel or Bundle.
 */
package com.welnovik.domain.repository.bank.model

import android.os.Parcelable
import com.welnovik.core.model.UiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so every field here must
 * itself be parcelable.
 */
@Parcelize
data class BankTransactionItemUiModel(
    val amount: Long,
    val balance: Long,
    val date: String,
    val description: String,
    val tranKey: String,
    val type: String
) : UiModel, Parcelable {
    companion object {

        val PREVIEW = BankTransactionItemUiModel(
            amount = 40,
            balance = 16202,
            date = "1403/07/04 14:41",
            description = "1000/10/100/000000002 ابطال واحدهای سرمایه گذاری",
            tranKey = "395073706000144341013",
            type = "DEPOSIT"
        )
    }
}
