/*
 * Describes a rules block with a title, a priority and its string items, all copied unchanged into
 * RulesUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.RulesUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RulesDto(
    @Json(name = "items")
    val items: List<String>,
    @Json(name = "priority")
    val priority: Int,
    @Json(name = "title")
    val title: String,
) : Dto {
    override fun asUiModel(): RulesUiModel {
        return RulesUiModel(
            items = items,
            priority = priority,
            title = title,
        )
    }

}
