/*
 * Holds the bank account list as a DataState, so loading and loaded cases share one field.
 */
package com.welnovik.mobile_ui.common.component.sheet.fundBankAccounts.viewModel

import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.ImmutableList

data class FundBankAccountState(
    val bankAccounts: DataState<ImmutableList<FundBankAccountItemUiModel>>
) {
    companion object {
        /**
         * EMPTY carries DataState.Loading rather than an empty list of accounts.
         */
        val EMPTY = FundBankAccountState(
            bankAccounts = DataState.Loading
        )
    }
}
