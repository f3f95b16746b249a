/*
 * Wraps the account list from the accounts endpoint and converts each entry through
 * AccountDto.asUiModel, keeping their order and count.
 */
package com.welnovik.data.dataSource.remote.profile.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.profile.model.UserBankAccountUiModel

data class UserBackAccountDto(
    val accounts: List<AccountDto>
) : Dto {
    override fun asUiModel(): UserBankAccountUiModel {
        return UserBankAccountUiModel(
            accounts = accounts.map { it.asUiModel() }
        )
    }
}
