/*
 * Holds the accounts list and the onb_statuses list of one response and turns both into an
 * AccountWithOnbUiModel, mapping each element through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

data class AccountWithOnbDto(
    val accounts: List<BankAccountDto>,
    @Json(name = "onb_statuses")
    val onbStatuses: List<OnbStatusDto>
) : Dto {

    /**
     * Each list is mapped one element at a time and then frozen with toImmutableList. An empty
     * list gives an empty list.
     */
    override fun asUiModel(): AccountWithOnbUiModel {
        return AccountWithOnbUiModel(
            accounts = accounts.map { it.asUiModel() }.toImmutableList(),
            onbStatuses = onbStatuses.map { it.asUiModel() }.toImmutableList()
        )
    }
}
