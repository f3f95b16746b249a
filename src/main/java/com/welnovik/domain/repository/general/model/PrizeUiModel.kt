/*
 * Wraps the ordered list of prize sections and supplies one fixed sample value built entirely from
 * in-memory literals. The sample pairs a banner-list section with a prize-cards section. The
 * banner section's single entry sets only action, action type, media and an empty link. The
 * prize-cards section holds three entries with priorities 1 to 3.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * items is immutable, so changing the sections means building a new instance, for example with
 * copy.
 */
data class PrizeUiModel(
    val items: ImmutableList<PrizeItemUiModel>,
) : UiModel {
    companion object {
        /**
         * Two of the three card entries share the key REFERRAL_STEP and the action type REFERRAL,
         * so key is not unique within a section. The banner entry leaves priority, key, title,
         * description and icon null and relies on their defaults.
         */
        val PREVIEW = PrizeUiModel(
            items = persistentListOf(
                PrizeItemUiModel(
                    priority = 1,
                    type = "BANNER_LIST",
                    info = persistentListOf(
                        PrizeItemInfoUiModel(
                            action = "INTERNAL",
                            actionType = "REFERRAL",
                            media = "https://cdn.app.example/public/banner-home-referral.png",
                            link = "",
                        ),
                    ),
                ),
                PrizeItemUiModel(
                    priority = 2,
                    type = "PRIZE_CARDS",
                    info = persistentListOf(
                        PrizeItemInfoUiModel(
                            priority = 1,
                            key = "ACTIVATION_STEP",
                            action = "INTERNAL",
                            actionType = "ONB",
                            title = "فعال\u200cسازی حساب",
                            description = "۱۰ واحد ساحل",
                            icon = "https://cdn.app.example/public/prize-icon-onboarding.svg",
                        ),
                        PrizeItemInfoUiModel(
                            priority = 2,
                            key = "REFERRAL_STEP",
                            action = "INTERNAL",
                            actionType = "REFERRAL",
                            title = "دعوت از دوست",
                            description = "۵۰ واحد ساحل",
                            icon = "https://cdn.app.example/public/prize-icon-referral.svg",
                        ),
                        PrizeItemInfoUiModel(
                            priority = 3,
                            key = "REFERRAL_STEP",
                            action = "INTERNAL",
                            actionType = "REFERRAL",
                            title = "دریافت نمونه کارت توسط دوست شما",
                            description = "۱۰۰ واحد ساحل",
                            icon = "https://cdn.app.example/public/prize-icon-card.svg",
                        ),
                    ),
                ),
            ),
        )
    }
}
