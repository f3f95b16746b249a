/*
 * Holds profit sharing settings from a remote response, mapping reinvest_percentage and start_nav
 * through @Json names, and converts them into ProfitSharingInfoUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.ProfitSharingInfoUiModel
import com.squareup.moshi.Json

data class ProfitSharingInfoDto(
    val date: String,
    @Json(name = "reinvest_percentage")
    val reinvestPercentage: Double,
    @Json(name = "start_nav")
    val startNav: Int,
) : Dto {
    /**
     * Passes date on as an unparsed string.
     */
    override fun asUiModel(): ProfitSharingInfoUiModel {
        return ProfitSharingInfoUiModel(
            date = date,
            reinvestPercentage = reinvestPercentage,
            startNav = startNav,
        )
    }
}
