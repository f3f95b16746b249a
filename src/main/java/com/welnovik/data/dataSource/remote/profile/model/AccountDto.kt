/*
 * Maps one bank account entry from the onboarding JSON into its UI model, with Moshi binding the
 * snake_case keys through the Json annotations.
 */
package com.welnovik.data.dataSource.remote.profile.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.profile.model.AccountUiModel
import com.squareup.moshi.Json

data class AccountDto(
    @Json(name = "account_number")
    val accountNumber: String?,
    @Json(name = "bank_name")
    val bankName: String?,
    @Json(name = "branch_code")
    val branchCode: String?,
    @Json(name = "is_default")
    val isDefault: Boolean?,
    val sheba: String?,
    val type: String?
) : Dto {
    /**
     * Every field is nullable; only isDefault gets a fallback, so a null there becomes false,
     * while the other fields pass on as they are.
     */
    override fun asUiModel(): AccountUiModel {
        return AccountUiModel(
            accountNumber = accountNumber,
            bankName = bankName,
            branchCode = branchCode,
            isDefault = isDefault ?: false,
            sheba = sheba,
            type = type
        )
    }
}
