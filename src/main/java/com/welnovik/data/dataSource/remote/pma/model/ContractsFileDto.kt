package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.PmaContractUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractsFileDto(
    @Json(name = "contract_file")
    val contractFile: String?,
    @Json(name = "contract_type")
    val contractType: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "status")
    val status: String?
) : Dto {
    /**
     * Nulls become empty strings except file, which stays nullable so a missing file can be told
     * apart from an empty name.
     */
    override fun asUiModel(): PmaContractUiModel = PmaContractUiModel(
        name = name.orEmpty(),
        key = contractType.orEmpty(),
        file = contractFile,
        status = status.orEmpty(),
    )
}
