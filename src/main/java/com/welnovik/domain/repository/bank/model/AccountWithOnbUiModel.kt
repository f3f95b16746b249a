/*
 * Bundles bank accounts with onb statuses in one UI model backed by immutable lists.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class AccountWithOnbUiModel(
    val accounts: ImmutableList<BankAccountUiModel>,
    val onbStatuses: ImmutableList<OnbStatusUiModel>
): UiModel {
    companion object {
        /**
         * Preview holds no accounts and exactly one status entry.
         */
        val PREVIEW = AccountWithOnbUiModel(persistentListOf(), persistentListOf(OnbStatusUiModel.PREVIEW))
    }
}
