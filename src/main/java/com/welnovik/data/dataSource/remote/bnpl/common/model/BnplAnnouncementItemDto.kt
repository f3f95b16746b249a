package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementBannerItem
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementCreditTypeEntry
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementItem
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementTag
import com.welnovik.domain.repository.common.model.getActionDetails2
import com.squareup.moshi.Json

/**
 * The sealed interface limits the section kinds to the four implementations below. The nested
 * entry DTOs are plain classes that only the sections use.
 */
sealed interface BnplAnnouncementItemDto {
    val priority: Int?
    fun toDomainModel(): BnplAnnouncementItem

    data class Header(
        @param:Json(name = "priority") override val priority: Int?,
        @param:Json(name = "title") val title: String?,
        @param:Json(name = "description") val description: String?,
        @param:Json(name = "image") val image: String?,
    ) : BnplAnnouncementItemDto {
        override fun toDomainModel(): BnplAnnouncementItem.Header {
            return BnplAnnouncementItem.Header(
                title = title,
                description = description,
                image = image,
                priority = priority ?: Int.MAX_VALUE
            )
        }
    }

    /**
     * Has no converter of its own. CreditBenefits reads only its priority, for ordering, and its
     * title.
     */
    data class BnplAnnouncementCreditBenefitItemDto(
        @param:Json(name = "priority") val priority: Int?,
        @param:Json(name = "title") val title: String?
    )

    data class Banner(
        @param:Json(name = "priority") override val priority: Int?,
        @param:Json(name = "is_visible") val visible: Boolean?,
        @param:Json(name = "items") val items: List<BnplAnnouncementBannerItemDto>? = null
    ) : BnplAnnouncementItemDto {
        /**
         * The result depends on the visibility flag. Anything other than an explicit true counts
         * as hidden.
         */
        override fun toDomainModel(): BnplAnnouncementItem.Banner {
            if (visible != true) {
                // A hidden or unflagged banner drops all items and reports priority 0 rather than
                // the sent priority or Int.MAX_VALUE.
                return BnplAnnouncementItem.Banner(items = emptyList(), priority = 0)
            }
            // Entries without an icon are removed before sorting. sortedBy places null priorities
            // before any number, so icon-bearing entries with priorities [2, null, 1] come out in
            // the order null, 1, 2.
            return BnplAnnouncementItem.Banner(
                items = items?.filter { it.icon != null }
                    ?.sortedBy { it.priority }
                    ?.map { it.toDomainModel() }
                    ?: emptyList(),
                priority = priority ?: Int.MAX_VALUE
            )
        }
    }

    data class BnplAnnouncementBannerItemDto(
        @param:Json(name = "priority") val priority: Int?,
        @param:Json(name = "icon") val icon: String?,
        @param:Json(name = "action") val action: String?,
        @param:Json(name = "action_type") val actionType: String?,
        @param:Json(name = "link") val link: String?
    ) {
        /**
         * Action details are built only when action is present. Otherwise they stay null, whatever
         * actionType and link hold.
         */
        fun toDomainModel(): BnplAnnouncementBannerItem {
            return BnplAnnouncementBannerItem(
                icon = icon,
                actionDetails = action?.getActionDetails2(actionType, link),
                priority = priority ?: Int.MAX_VALUE
            )
        }
    }

    data class CreditBenefits(
        @param:Json(name = "priority") override val priority: Int?,
        @param:Json(name = "title") val title: String? = null,
        @param:Json(name = "items") val items: List<BnplAnnouncementCreditBenefitItemDto>?
    ) : BnplAnnouncementItemDto {
        /**
         * Sorting happens before titles are extracted, so the resulting list of strings keeps
         * priority order. Entries with a null title are then dropped by mapNotNull.
         */
        override fun toDomainModel(): BnplAnnouncementItem.CreditBenefits {
            return BnplAnnouncementItem.CreditBenefits(
                title = title,
                items = items?.sortedBy { it.priority }?.mapNotNull { it.title } ?: emptyList(),
                priority = priority ?: Int.MAX_VALUE
            )
        }
    }

    data class CreditType(
        @param:Json(name = "priority") override val priority: Int?,
        @param:Json(name = "title") val title: String? = null,
        @param:Json(name = "items") val items: List<BnplAnnouncementCreditTypeEntryDto>?
    ) : BnplAnnouncementItemDto {
        /**
         * Entries are sorted by their nullable priority, with nulls first, and each entry then
         * converts its own tags.
         */
        override fun toDomainModel(): BnplAnnouncementItem.CreditType {
            return BnplAnnouncementItem.CreditType(
                title = title,
                items = items?.sortedBy { it.priority }?.map { it.toDomainModel() } ?: emptyList(),
                priority = priority ?: Int.MAX_VALUE
            )
        }
    }

    /**
     * The JSON keys here are camelCase, unlike the snake_case keys used by Banner.
     */
    data class BnplAnnouncementCreditTypeEntryDto(
        @param:Json(name = "priority") val priority: Int?,
        @param:Json(name = "defaultIcon") val defaultIcon: String?,
        @param:Json(name = "activeIcon") val activeIcon: String?,
        @param:Json(name = "titleColor") val titleColor: String?,
        @param:Json(name = "title") val title: String?,
        @param:Json(name = "description") val description: String?,
        @param:Json(name = "tags") val tags: List<BnplAnnouncementTagDto>?
    ) {
        /**
         * Tags are ordered by priority inside each entry independently, and a missing tag list
         * becomes empty.
         */
        fun toDomainModel(): BnplAnnouncementCreditTypeEntry {
            return BnplAnnouncementCreditTypeEntry(
                defaultIcon = defaultIcon,
                activeIcon = activeIcon,
                titleColor = titleColor,
                title = title,
                description = description,
                tags = tags?.sortedBy { it.priority }?.map { it.toDomainModel() } ?: emptyList(),
                priority = priority ?: Int.MAX_VALUE
            )
        }
    }

    data class BnplAnnouncementTagDto(
        @param:Json(name = "priority") val priority: Int?,
        @param:Json(name = "title") val title: String?,
        @param:Json(name = "textColor") val textColor: String?,
        @param:Json(name = "bgColor") val backgroundColor: String?
    ) {
        /**
         * The bgColor key is exposed here as backgroundColor and passed through unchanged, like
         * the other text fields.
         */
        fun toDomainModel(): BnplAnnouncementTag {
            return BnplAnnouncementTag(
                title = title,
                textColor = textColor,
                backgroundColor = backgroundColor,
                priority = priority ?: Int.MAX_VALUE
            )
        }
    }
}
