/*
 * Wraps the bank_accounts array and maps it to fund bank account UI models.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.data.dataSource.remote.fund.model.FundBankAccountItemDto
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaBankAccountsDto(
    @Json(name = "bank_accounts")
    val bankAccounts: List<FundBankAccountItemDto> = emptyList(),
) {
    /**
     * If the bank_accounts key is absent, the generated adapter keeps the empty default, so this
     * returns an empty list; each item converts through its own asUiModel.
     */
    fun asUiModel(): List<FundBankAccountItemUiModel> = bankAccounts.map { it.asUiModel() }
}
