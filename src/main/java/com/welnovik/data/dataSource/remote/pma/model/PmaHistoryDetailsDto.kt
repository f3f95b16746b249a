/*
 * Builds a PmaHistoryDetails model from decoded history details. Each nested payment and
 * contract-file DTO goes through its own asUiModel, and the resulting lists are wrapped as
 * persistent lists.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaHistoryDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class PmaHistoryDetailsDto(
    @Json(name = "addendum_payments")
    val addendumPayments: List<PmaPaymentDto> = emptyList(),
    @Json(name = "contracts_files")
    val contractsFiles: List<ContractsFileDto> = emptyList(),
    @Json(name = "first_payment")
    val firstPayment: PmaPaymentDto?,
    @Json(name = "risk_result")
    val riskResult: String?
) : Dto {

    /**
     * Missing lists fall back to their empty defaults and give empty persistent lists. A null
     * firstPayment stays null and is not turned into an empty payment.
     */
    override fun asUiModel() = PmaHistoryDetails(
        addendumPayments = addendumPayments.map {
            it.asUiModel()
        }.toPersistentList(),
        contractsFiles = contractsFiles.map { it.asUiModel() }.toPersistentList(),
        firstPayment = firstPayment?.asUiModel(),
        riskResult = riskResult
    )
}
