package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementSetting
import com.squareup.moshi.Json

data class BnplAnnouncementSettingDto(
    @Json(name = "priority") override val priority: Int?,
    @Json(name = "type") val type: String?,
    @Json(name = "items") val items: List<BnplAnnouncementItemDto>? = null
) : BnplSettingDto {
    override fun toDomainModel(): BnplAnnouncementSetting {
        // A missing items field yields an empty list; priority and type are not passed to the
        // domain model.
        return BnplAnnouncementSetting(
            items?.map { it.toDomainModel() } ?: emptyList()
        )
    }
}
