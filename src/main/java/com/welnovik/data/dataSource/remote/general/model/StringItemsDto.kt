/*
 * Carries a titled, prioritised list of strings read from JSON with a Moshi-generated adapter;
 * asUiModel turns it into a StringItemsUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.StringItemsUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class StringItemsDto(
    @Json(name = "items") val items: List<String>,
    @Json(name = "priority") val priority: Int,
    @Json(name = "title") val title: String?,
) : Dto {
    /**
     * items becomes an immutable list for the UI model, and a null title stays null.
     */
    override fun asUiModel(): StringItemsUiModel {
        return StringItemsUiModel(
            items = items.toImmutableList(),
            priority = priority,
            title = title
        )
    }
}
