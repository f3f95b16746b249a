/*
 * Pairs an optional banner list with a single banner parsed from a response and turns both into
 * one HomeConfigBannersUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.data.dataSource.remote.home.model.BannerListInfoDto
import com.welnovik.domain.repository.general.model.HomeConfigBannersUiModel
import com.squareup.moshi.Json

data class HomeConfigBannersDto(
    @Json(name = "banner_list")
    val bannerList: BannerListDto?,
    val banner: BannerListInfoDto?
) : Dto {
    /**
     * Each part is converted only when present, so either field can be null in the result
     * regardless of the other.
     */
    override fun asUiModel(): HomeConfigBannersUiModel = HomeConfigBannersUiModel(
        bannerList = bannerList?.asUiModel(),
        banner = banner?.asUiModel()
    )
}
