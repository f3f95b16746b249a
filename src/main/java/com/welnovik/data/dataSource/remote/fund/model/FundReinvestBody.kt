/*
 * Request body that sends one reinvest percentage under the key reinvest_percent.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.squareup.moshi.Json

data class FundReinvestBody(
    @Json(name = "reinvest_percent") val reinvestPercent: Int
)
