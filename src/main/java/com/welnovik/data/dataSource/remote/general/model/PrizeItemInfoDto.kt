/*
 * Carries one prize info entry whose JSON keys, such as action_type, are mapped by @Json, and
 * copies its fields one to one into a PrizeItemInfoUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.PrizeItemInfoUiModel
import com.squareup.moshi.Json

data class PrizeItemInfoDto(
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "key")
    val key: String?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "action_type")
    val actionType: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "media")
    val media: String?,
    @Json(name = "link")
    val link: String?
) : Dto {
    /**
     * Every field is nullable and passed through unchanged, so an absent key reaches the UI model
     * as null rather than a default; PrizeItemDto calls this for each info entry.
     */
    override fun asUiModel(): PrizeItemInfoUiModel {
        return PrizeItemInfoUiModel(
            priority = priority,
            key = key,
            action = action,
            actionType = actionType,
            title = title,
            description = description,
            icon = icon,
            media = media,
            link = link
        )
    }
}
