/*
 * Turns one server-described leaderboard screen section into a domain LeaderboardSettingItem,
 * choosing the variant from its type string. The nested LeaderboardSettingDtoItem list is read
 * differently per variant: as banners for "banner", and as subsections for "guide_box", whose own
 * items may nest once more as guide list entries. Every missing priority is replaced through
 * orLowestPriority, and each produced list is sorted ascending by priority. Unrecognised types,
 * subtypes and item types become null and are dropped rather than failing the whole section.
 */
package com.welnovik.data.dataSource.remote.prize.model

import com.welnovik.data.dataSource.remote.util.orLowestPriority
import com.welnovik.domain.repository.common.model.getActionDetails2
import com.welnovik.domain.repository.leaderboard.model.InfoItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardGuideListItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardGuideSettingItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardSettingItem
import com.squareup.moshi.Json

/**
 * The same items field carries banner entries or guide box subsections, depending on type. The
 * header variant alone uses image and backgroundColor.
 */
data class LeaderboardSettingDto(
    @Json(name = "type")
    val type: String?,
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "background_color")
    val backgroundColor: String?,
    @Json(name = "is_visible")
    val isVisible: Boolean?,
    @Json(name = "items")
    val items: List<LeaderboardSettingDtoItem>?,
) {
    /**
     * Returns null for a null or unrecognised type, so callers must filter nulls. For example,
     * type "table" with priority 3 yields LeaderboardTable(3) and ignores every other field, while
     * a null items list yields an empty banner or guide box list.
     */
    fun toDomainModel(): LeaderboardSettingItem? = when (type) {
        "header" -> LeaderboardSettingItem.LeaderboardHeaderItem(
            priority = priority.orLowestPriority(),
            image = image,
            backgroundColor = backgroundColor
        )

        "banner" -> LeaderboardSettingItem.LeaderboardBanners(
            priority = priority.orLowestPriority(),
            banners = items?.map {
                // actionDetails stays null when the entry has no action; actionType and link are
                // only used once an action is present.
                InfoItem(
                    priority = it.priority.orLowestPriority(),
                    icon = it.icon,
                    actionDetails = it.action?.getActionDetails2(it.actionType, it.link)
                )
            }?.sortedBy { it.priority } ?: listOf()
        )

        "table" -> LeaderboardSettingItem.LeaderboardTable(
            priority = priority.orLowestPriority()
        )

        "guide_box" -> LeaderboardSettingItem.LeaderboardGuideBox(
            priority = priority.orLowestPriority(),
            items = items?.mapNotNull {
                // Any subtype other than "banner" or "guide_list", including null, maps to null
                // and is dropped by mapNotNull. Surviving subsections are kept in server order,
                // since this outer list is not sorted by priority.
                when (it.subType) {
                    "banner" -> LeaderboardGuideSettingItem.LeaderboardGuideBanners(
                        priority = it.priority.orLowestPriority(),
                        banners = it.items?.map { banner ->
                            InfoItem(
                                priority = banner.priority.orLowestPriority(),
                                icon = banner.icon,
                                actionDetails = banner.action?.getActionDetails2(
                                    banner.actionType,
                                    banner.link
                                )
                            )
                        }?.sortedBy { banner -> banner.priority } ?: listOf()
                    )

                    "guide_list" -> LeaderboardGuideSettingItem.LeaderboardGuideList(
                        priority = it.priority.orLowestPriority(),
                        title = it.title,
                        bottomImageUrl = it.image,
                        items = it.items?.mapNotNull { listItem ->
                            when (listItem.itemType) {
                                "table" -> LeaderboardGuideListItem.LeaderboardGuideListTableItem(
                                    priority = listItem.priority.orLowestPriority(),
                                    pairs = listItem.info?.map { header ->
                                        header.title.orEmpty() to header.description.orEmpty()
                                    }.orEmpty()
                                )

                                "list" -> LeaderboardGuideListItem.LeaderboardGuideListPlainTextItem(
                                    priority = listItem.priority.orLowestPriority(),
                                    text = listItem.title
                                )

                                else -> null
                            }
                        }?.sortedBy { listItem -> listItem.priority }.orEmpty()
                    )

                    else -> null
                }
            } ?: listOf()
        )

        else -> null
    }
}
