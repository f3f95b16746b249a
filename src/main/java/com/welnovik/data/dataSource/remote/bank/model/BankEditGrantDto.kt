/*
 * Response carrying an optional link read from the JSON key edit_grant_link.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankEditGrantDto(
    @Json(name = "edit_grant_link") val editGrantLink: String?
)
