/*
 * Carries one fund's display data as a UiModel: codes, name, icon, net asset values, returns for
 * six periods, priority, labels, and optional user asset info and chart data. Every field is
 * nullable, and chartData defaults to null. The companion offers a blank instance and a filled
 * sample.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.asset.model.UserAssetInfoUiModel

data class FundItemUiModel(
    val aum: Double?,
    val buyNav: Int?,
    val dsCode: String?,
    val fundIcon: String?,
    val fundName: String?,
    val fundType: String?,
    val dailyReturn: Double?,
    val monthlyReturn: Double?,
    val annualReturn: Double?,
    val overallReturn: Double?,
    val semiYearly: Double?,
    val quarterReturn: Double?,
    val priority: Int?,
    val riskType: String?,
    val sellNav: Double?,
    val type: String?,
    val updatedAt: String?,
    val userAssetInfo: UserAssetInfoUiModel?,
    val chartData: LineChartDataUiModel? = null,
) : UiModel {
    companion object {
        /**
         * Built positionally, so its arguments must follow constructor order; swapping same-typed
         * parameters would shift values silently. All six return fields are null here, while the
         * other numbers are zero.
         */
        val EMPTY = FundItemUiModel(
            0.0, 0, "", "", "", "", null,
            null, null, null, null, null,
            0, "", 0.0, "",
            "", null, null
        )
        /**
         * Named arguments keep this sample correct if parameters are reordered.
         */
        val PREVIEW = FundItemUiModel(
            aum = 4815512987923.0,
            buyNav = 14100,
            dsCode = "10789",
            fundIcon = "https://cdn.fundapp.example/public/logo.svg",
            fundName = "موفقیت",
            fundType = "JointStock",
            dailyReturn = 0.10814039465222869,
            monthlyReturn = 0.46207964360071174,
            annualReturn = 22.146534700018808,
            overallReturn = 20655.642198994512,
            semiYearly = -0.9180899038715962,
            quarterReturn = -2.665191676861082,
            priority = 1,
            riskType = "",
            sellNav = 2078250.0,
            type = "NON_ETF",
            updatedAt = "",
            userAssetInfo = null,
            chartData = null,
        )
    }
}
