/*
 * Holds only the priority of the user portfolio section, and asUiModel copies it unchanged into a
 * PmaPlansUserPortfolioUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlansUserPortfolioUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaListUserPortfolioDto(
    override val priority: Int
) : PmaListSettingRootDto() {
    override fun asUiModel() = PmaPlansUserPortfolioUiModel(
        priority = priority
    )
}
