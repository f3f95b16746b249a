/*
 * Models announcement sections as four variants, each with its own content and a priority
 * defaulting to Int.MAX_VALUE.
 */
package com.welnovik.domain.repository.bnpl.common.model

/**
 * Sealed, so the compiler can check a when over its variants exhaustively.
 */
sealed interface BnplAnnouncementItem {

    /**
     * Declared here so sections of mixed types compare by one key.
     */
    val priority: Int

    data class Header(
        val title: String?,
        val description: String?,
        val image: String?,
        override val priority: Int = Int.MAX_VALUE,
    ) : BnplAnnouncementItem

    data class CreditBenefits(
        val title: String?,
        val items: List<String>,
        override val priority: Int = Int.MAX_VALUE,
    ) : BnplAnnouncementItem

    data class Banner(
        val items: List<BnplAnnouncementBannerItem>,
        override val priority: Int = Int.MAX_VALUE,
    ) : BnplAnnouncementItem

    data class CreditType(
        val title: String?,
        val items: List<BnplAnnouncementCreditTypeEntry>,
        override val priority: Int = Int.MAX_VALUE,
    ) : BnplAnnouncementItem
}
