/*
 * Holds one fund bank account entry and copies its fields unchanged into
 * FundBankAccountItemUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel

data class FundBankAccountItemDto(
    val accountNumber: String,
    val bankName: String,
    val branchCode: String,
    val branchName: String,
    val iban: String
): Dto{
    override fun asUiModel(): FundBankAccountItemUiModel {
        // The arguments are positional and all strings, so reordering either class swaps values
        // without a compile error.
        return FundBankAccountItemUiModel(
            accountNumber,
            bankName,
            branchCode,
            branchName,
            iban
        )
    }
}
