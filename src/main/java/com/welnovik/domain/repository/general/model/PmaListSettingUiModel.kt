/*
 * Bundles six non-null sub-models into one UiModel: portfolios, plans list, features, banner,
 * video and FAQ.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class PmaListSettingUiModel(
    val userPortfolios: PmaPlansUserPortfolioUiModel,
    val pmasList: PmasPlansUiModel,
    val pmasFeatures: PmasFeatureUiModel,
    val banner: PmaPlansBannerUiModel,
    val video: PmaPlansVideoUiModel,
    val faq: PmaPlansFaqUiModel
) : UiModel
