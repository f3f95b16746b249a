/*
 * Models the middle banner block parsed by Moshi and maps it to the domain MiddleBanner item,
 * carrying its visibility flag and converting each nested entry through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class MiddleBannerDto(
    @Json(name = "priority")
    val priority : Int?,
    @Json(name = "is_visible")
    val isVisible : Boolean?,
    @Json(name = "items")
    val items : List<InvestmentItemDto>?,
):Dto{
    /**
     * Priority defaults to 0, while isVisible and items pass through as null when absent.
     */
    override fun asUiModel(): InvestmentSettingsItem.MiddleBanner {
        return InvestmentSettingsItem.MiddleBanner(
            priority = priority ?: 0,
            isVisible= isVisible,
            items = items?.map { it.asUiModel() }?.toPersistentList()
        )
    }
}
