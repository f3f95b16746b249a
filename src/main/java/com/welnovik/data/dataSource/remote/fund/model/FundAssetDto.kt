/*
 * Holds one fund asset parsed from JSON and copies its title, nullable update time and value
 * unchanged into FundAssetUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundAssetUiModel
import com.squareup.moshi.Json

data class FundAssetDto(
    val title: String,
    @Json(name = "updated_at")
    val updatedAt: String?,
    val value: Double
): Dto {

    override fun asUiModel(): FundAssetUiModel {
        return FundAssetUiModel(title, updatedAt, value)
    }
}
