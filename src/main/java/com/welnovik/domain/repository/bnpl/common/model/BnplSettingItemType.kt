/*
 * Maps server type strings to setting item kinds, with UNKNOWN as fallback.
 */
package com.welnovik.domain.repository.bnpl.common.model

enum class BnplSettingItemType(val type: String) {
    SEARCH_BOX("search_box"),
    PLANS_CARD("plans_card"),
    OPTIONS_CARD("options_card"),
    BANNER("banner"),
    CATEGORIES("categories"),
    OFFERS("offers"),
    MERCHANTS("merchants"),
    ANNOUNCEMENT("announcement"),
    UNKNOWN(""),

    ;

    companion object {
        fun fromString(type: String?): BnplSettingItemType {
            // Matching is exact and case-sensitive: "banner" gives BANNER, while "Banner" or null
            // gives UNKNOWN.
            return entries.find { it.type == type } ?: UNKNOWN
        }
    }
}
