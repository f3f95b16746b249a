/*
 * Pairs a fund name, read by Moshi from the JSON key fund_name, with a type string.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel
import com.squareup.moshi.Json

data class FundSmallInfoUiModel(
    @Json(name = "fund_name")
    val fundName: String,
    val type: String
) : UiModel {
    companion object {
        /**
         * The two samples differ only in type: ETF or NON_ETF.
         */
        val PREVIEW_ETF = FundSmallInfoUiModel("ساحل", "ETF")
        val PREVIEW_NON_ETF = FundSmallInfoUiModel("ساحل", "NON_ETF")
    }
}
