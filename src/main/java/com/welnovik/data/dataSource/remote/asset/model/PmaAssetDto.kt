/*
 * Mirrors one PMA asset entry from JSON and converts it into PmaAssetUiModel. Fields are copied
 * one to one, except the nested user info, which goes through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.asset.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.asset.model.PmaAssetUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaAssetDto(
    @Json(name = "cumulative_money_weighted_return") val cumulativeMoneyWeightedReturn: String?,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "last_update") val lastUpdate: String,
    @Json(name = "net_asset_value") val netAssetValue: Long,
    val prx: String,
    val type: String,
    @Json(name = "user_asset_info") val userAssetInfo: UserAssetInfoDto,
    @Json(name = "plan_name") val planName: String?
) : Dto {
    override fun asUiModel(): PmaAssetUiModel {
        // A null or missing plan_name becomes an empty string here, while
        // cumulativeMoneyWeightedReturn stays nullable. Every other field is non-null, so Moshi's
        // generated adapter fails the parse if one of them is absent.
        return PmaAssetUiModel(
            cumulativeMoneyWeightedReturn = cumulativeMoneyWeightedReturn,
            isActive = isActive,
            lastUpdate = lastUpdate,
            netAssetValue = netAssetValue,
            prx = prx,
            type = type,
            userAssetInfo = userAssetInfo.asUiModel(),
            planName = planName ?: ""
        )
    }
}
