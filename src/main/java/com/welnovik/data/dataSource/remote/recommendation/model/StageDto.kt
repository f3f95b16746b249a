/*
 * Turns one recommendation stage parsed by Moshi into a StageUiModel. Nullable scalar fields pass
 * through unchanged, while the nested field and page-info lists are converted element by element
 * through their own asUiModel methods.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.data.dataSource.remote.activation.model.PageInfoItemDto
import com.welnovik.domain.repository.recommendation.model.StageUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Moshi generates the adapter, so message falls back to an empty list when the "message" key is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class StageDto(
    @Json(name = "description")
    val description: String?,
    @Json(name = "fields")
    val fields: List<FieldDto>?,
    @Json(name = "info_status")
    val infoStatus: String?,
    @Json(name = "key")
    val key: String?,
    @Json(name = "message")
    val message: List<String> = listOf(),
    @Json(name = "sort")
    val sort: Int?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "page_info")
    val pageInfo: List<PageInfoItemDto>?,
) : Dto {
    override fun asUiModel(): StageUiModel {
        // A missing fields list becomes an empty list, so StageUiModel always gets a non-null
        // list. A missing page_info stays null.
        val stageFields = fields?.map { it.asUiModel() } ?: listOf()
        // The arguments are positional, so their order must match StageUiModel's constructor.
        // Neighbours of the same type could swap without a compile error.
        return StageUiModel(
            description, stageFields, infoStatus, key,
            message, sort, status, title,
            pageInfo?.map { it.asUiModel() }?.toImmutableList()
        )
    }
}
