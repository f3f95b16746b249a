/*
 * Models a single icon, priority and title entry from JSON and copies it one to one into
 * ItemUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.ItemUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemDto(
    @Json(name = "icon")
    val icon: String,
    @Json(name = "priority")
    val priority: Int,
    @Json(name = "title")
    val title: String,
):Dto{
    /**
     * All three fields are non-null, so the generated adapter rejects JSON that lacks any of them
     * before this mapping runs.
     */
    override fun asUiModel(): ItemUiModel {
        return ItemUiModel(
            icon = icon,
            priority = priority,
            title = title
        )
    }
}
