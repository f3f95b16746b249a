/*
 * Pairs a nullable BannerListUiModel with a nullable BannerListInfoUiModel.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.home.model.BannerListInfoUiModel
import com.squareup.moshi.Json

data class HomeConfigBannersUiModel(

    @Json(name = "banner_list") val bannerList: BannerListUiModel?,
    val banner: BannerListInfoUiModel?,
) : UiModel
