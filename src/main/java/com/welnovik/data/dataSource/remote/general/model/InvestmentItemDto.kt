/*
 * Describes one investment entry parsed from JSON and maps it to a domain Item, deriving a display
 * title and action details from the raw action fields.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.common.model.getActionDetails2
import com.welnovik.domain.repository.general.model.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvestmentItemDto(
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "action_type")
    val actionType: String?,
    @Json(name = "link")
    val link: String?
) : Dto {
    /**
     * A missing priority becomes 0. The title falls back to link and then to actionType, so an
     * entry with no title but a link shows the link. Action details are built only when action is
     * present, and actionType and link are passed along.
     */
    override fun asUiModel(): Item = Item(
        priority = priority ?: 0,
        icon = icon,
        title = title ?: link ?: actionType,
        description = description,
        actionDetails = action?.getActionDetails2(actionType, link)
    )
}
