package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.BnplSetting
import com.squareup.moshi.Json

data class BnplSettingListDto(
    @Json(name = "items")
    val items: List<BnplSettingDto>
) {
    /**
     * Each element maps itself, so order and size match the response.
     */
    fun toDomainModel(): List<BnplSetting> {
        return items.map { it.toDomainModel() }
    }
}
