/*
 * Holds at most one of each fund list section, and any of them may be null.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class FundListSettingUiModel(
    val assetOverview: FundListAssetOverviewUiModel?,
    val video: FundListVideoUiModel?,
    val banner: FundListBannerUiModel?,
    val fundsList: FundListUiModel?,
) : UiModel
