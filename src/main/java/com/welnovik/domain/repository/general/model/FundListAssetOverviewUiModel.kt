/*
 * Asset-overview section of the fund list; it holds nothing besides its ordering priority.
 */
package com.welnovik.domain.repository.general.model

data class FundListAssetOverviewUiModel(
    override val priority: Int
) : FundListSettingRootUiModel()
