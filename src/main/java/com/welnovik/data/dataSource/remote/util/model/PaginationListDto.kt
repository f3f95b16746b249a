/*
 * Holds one JSON page of items with its pagination metadata; Moshi generates the adapter.
 */
package com.welnovik.data.dataSource.remote.util.model

import com.welnovik.data.dataSource.remote.bnpl.common.model.PaginationMetadataDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationListDto<T>(
    val items: List<T>,
    val metadata: PaginationMetadataDto
)
