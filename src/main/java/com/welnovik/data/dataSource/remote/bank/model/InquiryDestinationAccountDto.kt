/*
 * Reads an inquiry result with bank_name, full_name and an optional icon, and copies it into
 * InquiryDestinationAccountUiModel.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.InquiryDestinationAccountUiModel
import com.squareup.moshi.Json

data class InquiryDestinationAccountDto(
    @Json(name = "bank_name")
    val bankName: String,
    @Json(name = "full_name")
    val fullName: String,
    val icon: String?
): Dto {
    /**
     * A null icon passes through as null, so the UI model must accept a missing icon.
     */
    override fun asUiModel(): InquiryDestinationAccountUiModel {
        return InquiryDestinationAccountUiModel(
            bankName,
            fullName,
            icon
        )
    }
}
