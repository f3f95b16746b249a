/*
 * Converts a stage between its JSON form and its UI model in both directions. asUiModel maps each
 * field and page-info item through its own DTO and returns immutable lists. map goes the other
 * way, using FieldDto.map and PageInfoItemDto.map.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

data class StageDto(
    val description: String?,
    val fields: List<FieldDto>,
    @Json(name = "info_status")
    val infoStatus: String?,
    val key: String,
    val message: List<String>,
    val sort: Int,
    val status: String,
    val title: String?,
    @Json(name = "page_info")
    val pageInfo: List<PageInfoItemDto>?
) : Dto {
    override fun asUiModel(): StageUiModel {
        return StageUiModel(
            title = title,
            description = description,
            message = message.toImmutableList(),
            key = key,
            status = status,
            infoStatus = infoStatus,
            fields = fields.map { it.asUiModel() },
            pageInfo = pageInfo?.map{it.asUiModel()}?.toImmutableList(),
            sort = sort,
        )
    }

    companion object {
        /**
         * Reverses asUiModel field by field, and a null pageInfo again stays null.
         */
        fun map(stage: StageUiModel): StageDto {
            return StageDto(
                description = stage.description,
                fields = stage.fields.map { field -> FieldDto.map(field) },
                infoStatus = stage.infoStatus,
                key = stage.key,
                message = stage.message,
                sort = stage.sort,
                status = stage.status,
                title = stage.title,
                pageInfo = stage.pageInfo?.map{PageInfoItemDto.map(it)}?.toImmutableList()
            )
        }
    }
}
