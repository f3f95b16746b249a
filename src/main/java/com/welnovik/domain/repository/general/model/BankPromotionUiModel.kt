/*
 * Describes the content of a bank promotion as nested immutable data classes: a home screen made
 * of typed, prioritised sections, and a promotion page with colours, images, bullets and text.
 * Every class implements UiModel and has only val properties and ImmutableList collections, so the
 * generated equals, hashCode and copy act on the whole tree by value. The companion object builds
 * one fully populated instance, PREVIEW, from literal data. There is no mapping or rendering logic
 * here, and values are read as given.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Root of the tree. It pairs the home sections with the promotion page, and both parts are
 * required and non-null, so an instance exists only once both are built.
 */
data class BankPromotionUiModel(
    val home: HomeUiModel,
    val promotion: PromotionUiModel
) : UiModel {

    /**
     * Groups seven home sections, each with its own priority and type string. Only actionButton is
     * nullable, so readers must handle its absence, while every other section is always present.
     */
    data class HomeUiModel(
        val actionButton: ActionButtonUiModel?,
        val banner: BannerUiModel,
        val deliveryComponent: DeliveryComponentUiModel,
        val headerComponent: HeaderComponentUiModel,
        val rules: RulesUiModel,
        val termsSlider: TermsSliderUiModel,
        val video: VideoUiModel
    ) : UiModel {

        /**
         * Holds nothing beyond its priority and type, unlike its sibling sections.
         */
        data class ActionButtonUiModel(
            val priority: Int,
            val type: String
        ) : UiModel

        /**
         * allowedStatus is a list of status strings. PREVIEW fills it with five values, while the
         * delivery and terms slider sections each get a single, different value.
         */
        data class BannerUiModel(
            val allowedStatus: ImmutableList<String>,
            val image: String,
            val link: String,
            val priority: Int,
            val type: String
        ) : UiModel

        /**
         * Carries allowedStatus like the banner, but has no image or link.
         */
        data class DeliveryComponentUiModel(
            val allowedStatus: ImmutableList<String>,
            val priority: Int,
            val type: String
        ) : UiModel

        /**
         * In PREVIEW, backgroundColor is six hex digits without a leading #, while the promotion
         * colours include the #, so both forms occur in the data.
         */
        data class HeaderComponentUiModel(
            val backgroundColor: String,
            val backgroundImage: String,
            val images: ImmutableList<String>,
            val priority: Int,
            val type: String
        ) : UiModel

        /**
         * Its items are plain strings with no priority of their own, unlike the terms slider
         * items.
         */
        data class RulesUiModel(
            val items: ImmutableList<String>,
            val priority: Int,
            val type: String
        ) : UiModel

        /**
         * Has two levels of priority, one for the section and one for each item. PREVIEW numbers
         * the three items 1, 2 and 3 and gives the section priority 2.
         */
        data class TermsSliderUiModel(
            val allowedStatus: ImmutableList<String>,
            val items: ImmutableList<ItemUiModel>,
            val priority: Int,
            val type: String
        ) : UiModel {
            data class ItemUiModel(
                val description: String,
                val image: String,
                val priority: Int,
                val title: String
            ) : UiModel
        }

        /**
         * videoId is a String, not a number; PREVIEW passes "3" as text.
         */
        data class VideoUiModel(
            val videoId: String,
            val priority: Int,
            val type: String
        ) : UiModel
    }

    /**
     * Describes the promotion page. It has no priority or type fields, so it is not one of the
     * prioritised home sections. minimumBalance is a Long, so amounts above Int.MAX_VALUE
     * (2,147,483,647) fit; PREVIEW uses 100_000_000.
     */
    data class PromotionUiModel(
        val backgroundColor: String,
        val backgroundImage: String,
        val bullets: ImmutableList<BulletUiModel>,
        val color: String,
        val description: String,
        val images: ImmutableList<String>,
        val line: LineUiModel,
        val lottieUrl: String,
        val title: String,
        val minimumBalance : Long,
        val dsCode : String
    ) : UiModel {

        /**
         * position is free text. PREVIEW uses five different values, one per bullet: top-right,
         * top-left, bottom-center, bottom-right and bottom-left.
         */
        data class BulletUiModel(
            val icon: String,
            val position: String,
            val title: String
        ) : UiModel

        /**
         * Holds two colours for a line element; PREVIEW gives both with a leading #.
         */
        data class LineUiModel(
            val backgroundColor: String,
            val color: String
        ) : UiModel
    }

    /**
     * Holds only the PREVIEW constant, which is built once and then shared by every reader.
     */
    companion object {
        /**
         * Gives each home section a distinct priority from 1 to 7: header 1, terms slider 2,
         * action button 3, delivery 4, banner 5, video 6 and rules 7. Every property is a val and
         * every list comes from persistentListOf, so this shared instance cannot be changed
         * through these types; derive variants with copy.
         */
        val PREVIEW = BankPromotionUiModel(
            home = HomeUiModel(
                actionButton = HomeUiModel.ActionButtonUiModel(
                    priority = 3,
                    type = "action_button"
                ),
                banner = HomeUiModel.BannerUiModel(
                    allowedStatus = persistentListOf(
                        "PENDING",
                        "WAITING",
                        "VERIFIED",
                        "FAILED",
                        "BLOCKED"
                    ),
                    image = "https://cdn.sample-bank.example/public/bank-home-banner-active.png",
                    link = "https://cdn.sample-bank.example/",
                    priority = 5,
                    type = "banner"
                ),
                deliveryComponent = HomeUiModel.DeliveryComponentUiModel(
                    allowedStatus = persistentListOf("ACC_PENDING"),
                    priority = 4,
                    type = "delivery_component"
                ),
                headerComponent = HomeUiModel.HeaderComponentUiModel(
                    backgroundColor = "cccfff",
                    backgroundImage = "https://cdn.sample-bank.example/public/pattern-bank.png",
                    images = persistentListOf(
                        "https://cdn.sample-bank.example/public/bank-home-card-blue.png",
                        "https://cdn.sample-bank.example/public/bank-home-card-navy.png",
                        "https://cdn.sample-bank.example/public/bank-home-card-white.png"
                    ),
                    priority = 1,
                    type = "header_component"
                ),
                rules = HomeUiModel.RulesUiModel(
                    items = persistentListOf("salam", "man", "testam"),
                    priority = 7,
                    type = "rules"
                ),
                termsSlider = HomeUiModel.TermsSliderUiModel(
                    allowedStatus = persistentListOf("BANK_ONB_REQUIRED"),
                    items = persistentListOf(
                        HomeUiModel.TermsSliderUiModel.ItemUiModel(
                            description = "سود روزانه بالاتر از سود بانکی",
                            image = "https://cdn.sample-bank.example/public/daily-profit-icon.svg",
                            priority = 1,
                            title = "سود روزشمار"
                        ),
                        HomeUiModel.TermsSliderUiModel.ItemUiModel(
                            description = "متصل به شبکه بانکی با همکاری بانک خاورمیانه",
                            image = "https://cdn.sample-bank.example/public/more-than-bank.svg",
                            priority = 2,
                            title = "متصل به شبکه شتاب"
                        ),
                        HomeUiModel.TermsSliderUiModel.ItemUiModel(
                            description = "سرمایه\u200c\u200cگذاری اتوماتیک موجودی کارت در صندوق",
                            image = "https://cdn.sample-bank.example/public/auto-invest-icon.svg",
                            priority = 3,
                            title = "سرمایه\u200cگذاری خودکار"
                        )
                    ),
                    priority = 2,
                    type = "terms_slider"
                ),
                video = HomeUiModel.VideoUiModel(
                    videoId = "3",
                    priority = 6,
                    type = "video"
                )
            ),
            promotion = PromotionUiModel(
                backgroundColor = "#F9FAFA",
                backgroundImage = "https://cdn.sample-bank.example/public/card-pattern.png",
                bullets = persistentListOf(
                    PromotionUiModel.BulletUiModel(
                        icon = "https://cdn.sample-bank.example/public/shetab-icon.svg",
                        position = "top-right",
                        title = "سود بالاتر از بانک"
                    ),
                    PromotionUiModel.BulletUiModel(
                        icon = "https://cdn.sample-bank.example/public/more-than-bank.svg",
                        position = "top-left",
                        title = "عضو شبکه شتاب"
                    ),
                    PromotionUiModel.BulletUiModel(
                        icon = "https://cdn.sample-bank.example/public/auto-invest-icon.svg",
                        position = "bottom-center",
                        title = "سرمایه\u200cگذاری خودکار"
                    ),
                    PromotionUiModel.BulletUiModel(
                        icon = "https://cdn.sample-bank.example/public/daily-profit-icon.svg",
                        position = "bottom-right",
                        title = "سود روزشمار"
                    ),
                    PromotionUiModel.BulletUiModel(
                        icon = "https://cdn.sample-bank.example/public/moment-icon.svg",
                        position = "bottom-left",
                        title = "دسترسی آنی"
                    )
                ),
                color = "#1F2328",
                description = "با فعالسازی نمونه کارت، حساب جاری شما همان سرمایه شماست.",
                images = persistentListOf(
                    "https://cdn.sample-bank.example/public/card-silver.png",
                    "https://cdn.sample-bank.example/public/card-gold.png",
                    "https://cdn.sample-bank.example/public/card-brand.png"
                ),
                line = PromotionUiModel.LineUiModel(
                    backgroundColor = "#F2F4F5",
                    color = "#2EEAFB"
                ),
                lottieUrl = "",
                title = "سرمایه گذاری برای همه مردم ایران",
                minimumBalance = 100_000_000,
                dsCode = "12180"
            )
        )
    }
}
