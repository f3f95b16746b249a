/*
 * Holds the single vote choice sent as the JSON body when voting.
 */
package com.welnovik.data.dataSource.remote.invest.model

import com.squareup.moshi.Json

data class InvestVoteDto(
    @Json(name = "vote") val vote: String,
)
