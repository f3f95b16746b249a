/*
 * Holds a card list entry with its type, action, title, tags, media and button name; asUiModel
 * turns it into a CardListInfoUiModel.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.home.model.CardListInfoUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toPersistentList

/**
 * priority falls back to 0 when the object is built without it.
 */
data class CardListInfoDto(
    val type: String,
    val action: String,
    @Json(name = "action_type") val actionType: String,
    val title: String,
    val tags: List<String>,
    val media: String,
    @Json(name = "button_name") val buttonName: String,
    val priority: Int = 0,
): Dto {
    override fun asUiModel(): CardListInfoUiModel {
        // Tags become a persistent list. The unnamed empty string fills the sixth parameter, which
        // Kotlin allows only because every argument is in its own position.
        return CardListInfoUiModel(
            type = type,
            action = action,
            actionType = actionType,
            title = title,
            tags = tags.toPersistentList(),
            "",
            media = media,
            buttonName = buttonName,
            priority = priority
        )
    }
}
