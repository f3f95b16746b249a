/*
 * Turns one settings section from JSON into a domain setting. Its type string is resolved to an
 * enum, and each child item is mapped against that section type. A missing priority goes through
 * orLowestPriority.
 */
package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.data.dataSource.remote.util.orLowestPriority
import com.welnovik.domain.repository.bnpl.common.model.BnplHomeSetting
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItemType
import com.squareup.moshi.Json

data class BnplHomeSettingDto(
    @Json(name = "type")
    val type: String?,
    @Json(name = "priority")
    override val priority: Int?,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "is_visible")
    val isVisible: Boolean? = null,
    @Json(name = "placeHolder")
    val placeHolder: String? = null,
    @Json(name = "items")
    val items: List<BnplSettingItemDto>? = null,
) : BnplSettingDto {
    override fun toDomainModel(): BnplHomeSetting {
        val typeValue = BnplSettingItemType.fromString(type)
        // Every item is mapped with its parent section's type; a type with no item mapping
        // yields no entries. Absent items give an empty list.
        val itemValue = items?.mapNotNull { item ->
            item.toDomainModel(BnplSettingItemType.fromString(type))
        } ?: listOf()
        // title and isVisible pass through still nullable, so the domain object can tell absent
        // from false or empty.
        return BnplHomeSetting(
            type = typeValue,
            priority = priority.orLowestPriority(),
            title = title,
            isVisible = isVisible,
            items = itemValue
        )
    }
}
