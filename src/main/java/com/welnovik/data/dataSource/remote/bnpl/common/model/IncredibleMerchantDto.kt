/*
 * Merchant title and logo nested inside each IncredibleItemDto; both non-null.
 */
package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncredibleMerchantDto(
    val title: String,
    val logo: String
)
