/*
 * Holds the fund detail settings read from snake_case JSON keys and maps them into a UI model. The
 * nested IPO setting goes through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.squareup.moshi.Json

data class FundDetailSettingDto(
    @Json(name = "video_id")
    val videoId: Int?,
    @Json(name = "sell_date_range")
    val sellDateRange: String?,
    @Json(name = "buy_date_range")
    val buyDateRange: String?,
    @Json(name = "change_broker_info")
    val changeBrokerInfo: String?,
    @Json(name = "ipo")
    val ipo: FundDetailIpoSettingDto?,
) : Dto {
    override fun asUiModel(): FundDetailSettingUiModel {
        // The arguments are positional, so they must keep the UI model constructor's order. A
        // missing ipo stays null and is never converted.
        return FundDetailSettingUiModel(
            videoId,
            sellDateRange,
            buyDateRange,
            changeBrokerInfo,
            ipo?.asUiModel()
        )
    }
}
