/*
 * Wraps a list of accounts as a UiModel, and its companion supplies sample data for previews.
 */
package com.welnovik.domain.repository.profile.model

import com.welnovik.core.model.UiModel

data class UserBankAccountUiModel(
    val accounts: List<AccountUiModel>
) : UiModel {
    companion object {
        /**
         * Five copies of the same AccountUiModel.PREVIEW, so every entry in the sample is equal.
         */
        val PREVIEW = UserBankAccountUiModel(
            accounts = listOf(
                AccountUiModel.PREVIEW,
                AccountUiModel.PREVIEW,
                AccountUiModel.PREVIEW,
                AccountUiModel.PREVIEW,
                AccountUiModel.PREVIEW
            )
        )
    }
}
