/*
 * Converts the plan investment horizon section from JSON into its UI model; priority is required,
 * while title may be missing or null.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlanInvestmentHorizonUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanInvestmentHorizonDto(
    override val priority: Int,
    val title: String?,
) : PmaPlanSettingRootDto() {
    override fun asUiModel(): PmaPlanInvestmentHorizonUiModel {
        return PmaPlanInvestmentHorizonUiModel(priority = priority, title = title)
    }
}
