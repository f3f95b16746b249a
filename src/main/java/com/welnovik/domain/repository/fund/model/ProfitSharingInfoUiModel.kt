/*
 * Holds profit-sharing details for the UI as a date string, a reinvestPercentage Double and an Int
 * startNav, with a fixed preview instance.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class ProfitSharingInfoUiModel(
    val date: String,
    val reinvestPercentage: Double,
    val startNav: Int
) : UiModel {
    companion object {
        val PREVIEW = ProfitSharingInfoUiModel(
            date = "1/2/3",
            reinvestPercentage = 50.0,
            startNav = 0,
        )
    }
}
