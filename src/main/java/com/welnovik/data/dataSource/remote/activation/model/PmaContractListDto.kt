/*
 * Wraps the contracts array and converts it by mapping each contract in order, so an empty array
 * gives an empty list.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.PmaContractListUiModel
import com.squareup.moshi.Json

data class PmaContractListDto(
    @Json(name = "contracts")
    val contracts: List<PmaContractDto>,
) : Dto {
    override fun asUiModel(): PmaContractListUiModel {
        return PmaContractListUiModel(
            contracts = contracts.map { it.asUiModel() }
        )
    }

}
