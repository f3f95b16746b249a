/*
 * Maps one settings item from JSON to a domain item whose shape depends on the parent section's
 * type. Option cards and banners are built, and every other type gives null so the caller's
 * mapNotNull drops the item. A missing icon, or a missing card title, becomes an empty string, and
 * a missing priority goes through orLowestPriority.
 */
package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.data.dataSource.remote.util.orLowestPriority
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItemType
import com.welnovik.domain.repository.common.model.getActionDetails2
import com.squareup.moshi.Json

data class BnplSettingItemDto(
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "action_type")
    val actionType: String?,
    @Json(name = "link")
    val link: String?,
) {
    /**
     * type comes from the caller, not from this item's own JSON.
     */
    fun toDomainModel(type: BnplSettingItemType): BnplSettingItem? {
        return when (type) {
            BnplSettingItemType.OPTIONS_CARD -> {
                // actionDetails is built only when action is present; otherwise it stays null and
                // actionType and link are not used for it.
                BnplSettingItem.OptionCard(
                    priority = priority.orLowestPriority(),
                    iconUrl = icon.orEmpty(),
                    title = title.orEmpty(),
                    actionDetails = action?.getActionDetails2(
                        actionType = actionType,
                        link = link
                    )
                )
            }

            BnplSettingItemType.BANNER -> {
                // A banner uses icon as its image URL. Its objectId is the title, or else link,
                // then actionType, then an empty string.
                BnplSettingItem.Banner(
                    priority = priority.orLowestPriority(),
                    imageUrl = icon.orEmpty(),
                    objectId = title ?: link ?: actionType ?: "",
                    actionDetails = action?.getActionDetails2(
                        actionType = actionType, link = link
                    )
                )
            }

            else -> {
                // Null covers every section type except the two handled above.
                null
            }
        }

    }
}
