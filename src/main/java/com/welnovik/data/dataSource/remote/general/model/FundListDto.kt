/*
 * Pairs a priority with a non-null title and copies both, unchanged, into the fund list UI model.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.FundListUiModel

data class FundListDto(override val priority: Int, val title: String) : FundListSettingRootDto() {
    override fun asUiModel(): FundListUiModel {
        return FundListUiModel(priority, title)
    }
}
