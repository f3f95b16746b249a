/*
 * Carries the JSON status field as a nullable Boolean, unmapped.
 */
package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.squareup.moshi.Json

data class BnplIsUserWhitelistedDto(
    @Json(name = "status")
    val status: Boolean?,
) {
}
