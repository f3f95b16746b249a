package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.common.model.PaginationMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter requires all three counts, and they reach the domain model unchanged.
 */
@JsonClass(generateAdapter = true)
data class PaginationMetadataDto(
    @Json(name = "page")
    val page: Int,
    @Json(name = "page_size")
    val pageSize: Int,
    @Json(name = "total_items")
    val totalItems: Int
) {
    fun toDomainModel(): PaginationMetadata {
        return PaginationMetadata(
            page = page,
            pageSize = pageSize,
            totalItems = totalItems
        )
    }
}
