/*
 * Moshi's generated adapter reads the settings JSON into six nested section objects, three of them
 * under snake_case keys. asUiModel then turns each section into its UI form through that section's
 * own asUiModel, and builds one PmaListSettingUiModel from them.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.PmaListSettingUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaListSettingDto(
    @Json(name = "user_portfolios")
    val userPortfolios: PmaListUserPortfolioDto,

    @Json(name = "pmas_list")
    val pmasList: PmasListDto,

    @Json(name = "pmas_features")
    val pmasFeatures: PmasFeatureDto,

    val banner: PmaListBannerDto,
    val video: PmaListVideoDto,
    val faq: PmaListFaqDto
) : Dto {
    /**
     * All six properties are non-null and have no defaults, so Moshi's generated adapter throws if
     * any section is absent, before this mapping can run.
     */
    override fun asUiModel() = PmaListSettingUiModel(
        userPortfolios = userPortfolios.asUiModel(),
        pmasList = pmasList.asUiModel(),
        pmasFeatures = pmasFeatures.asUiModel(),
        banner = banner.asUiModel(),
        video = video.asUiModel(),
        faq = faq.asUiModel(),
    )
}
