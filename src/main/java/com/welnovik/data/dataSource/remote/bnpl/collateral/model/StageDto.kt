package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralStage
import com.welnovik.domain.repository.general.model.StageStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class StageDto(
    val description: String?,

    val fields: List<FieldDto> = emptyList(),

    @Json(name = "info_status") val infoStatus: String?,

    val key: String,
    val message: List<String>,
    val status: String,
    val title: String?,
    @Json(name = "sort") val sort: Int?,

    @Json(name = "page_info") val pageInfo: List<PageInfoItemDto> = emptyList()
) {
    /**
     * StageStatus.valueOf needs the exact constant name, so a differently cased status such as
     * "active" also ends up ACTIVE.
     */
    fun toDomainModel(): CollateralStage {
        val entities = fields.map { it.toDomainModel() }
        // Unknown status values fall back to ACTIVE
        val status = kotlin
            .runCatching { StageStatus.valueOf(status) }
            .getOrDefault(StageStatus.ACTIVE)

        // Page info is keyed by componentName, and if two items share a name, associate keeps the
        // later one.
        return CollateralStage(
            title,
            description,
            sort,
            message.toImmutableList(),
            status,
            infoStatus,
            entities,
            pageInfo.associate { it.componentName to it.toDomainModel() }
        )
    }
}
