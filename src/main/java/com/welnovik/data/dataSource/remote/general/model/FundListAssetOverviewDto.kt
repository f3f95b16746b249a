/*
 * Wraps only the priority that the sealed root requires and copies it into the asset overview UI
 * model.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.FundListAssetOverviewUiModel

data class FundListAssetOverviewDto(override val priority: Int) : FundListSettingRootDto() {
    override fun asUiModel(): FundListAssetOverviewUiModel {
        return FundListAssetOverviewUiModel(priority)
    }
}
