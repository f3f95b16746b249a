/*
 * Gathers the fund list screen sections, each optional under its own JSON key, and converts each
 * section that is present through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.FundListSettingUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FundListSettingDto(
    @Json(name = "asset_overview")
    val assetOverview: FundListAssetOverviewDto?,
    @Json(name = "video")
    val video: FundListVideoDto?,
    @Json(name = "banner")
    val banner: FundListBannerDto?,
    @Json(name = "funds_list")
    val fundsList: FundListDto?
) : Dto {
    override fun asUiModel(): FundListSettingUiModel {
        // A missing section puts null in its slot, so any mix of absent sections is passed on as
        // it is.
        return FundListSettingUiModel(
            assetOverview?.asUiModel(),
            video?.asUiModel(),
            banner?.asUiModel(),
            fundsList?.asUiModel()
        )
    }
}
