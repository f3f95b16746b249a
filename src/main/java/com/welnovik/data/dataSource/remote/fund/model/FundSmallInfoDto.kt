/*
 * Copies a fund's name and type from JSON into a UI model unchanged.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundSmallInfoUiModel
import com.squareup.moshi.Json

data class FundSmallInfoDto(
    @Json(name = "fund_name") val fundName: String,
    val type: String,
) : Dto {
    override fun asUiModel() = FundSmallInfoUiModel(
        fundName = fundName,
        type = type
    )
}
