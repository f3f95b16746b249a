/*
 * One credit-type option: nullable icons, colors and texts, its tags, and a priority defaulting to
 * Int.MAX_VALUE.
 */
package com.welnovik.domain.repository.bnpl.common.model

data class BnplAnnouncementCreditTypeEntry(
    val defaultIcon: String?,
    val activeIcon: String?,
    val titleColor: String?,
    val title: String?,
    val description: String?,
    val tags: List<BnplAnnouncementTag>,
    val priority: Int = Int.MAX_VALUE,
)
