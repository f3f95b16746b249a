/*
 * Wraps the fund agreement text returned by the server and copies its body unchanged into the UI
 * model.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundAgreementUiModel

data class FundAgreementDto(
    val body: String
) : Dto {
    override fun asUiModel(): FundAgreementUiModel {
        return FundAgreementUiModel(
            body
        )
    }
}
