/*
 * Turns a bank-promotion JSON payload, which Moshi reads through the @Json key names, into the
 * domain's UI models. The root holds a home section of seven components and a promotion section.
 * Each class's asUiModel converts its own fields and calls asUiModel on its nested DTOs, so one
 * call on the root converts the whole tree. Plain lists become immutable lists on the way, and the
 * only nullable child, actionButton, stays null instead of failing.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel.ActionButtonUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel.BannerUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel.DeliveryComponentUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel.HeaderComponentUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel.RulesUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel.TermsSliderUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel.TermsSliderUiModel.ItemUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel.VideoUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.PromotionUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.PromotionUiModel.BulletUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.PromotionUiModel.LineUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

/**
 * Both sections are non-null, so a payload that lacks either key cannot produce this object.
 */
data class BankPromotionDto(
    val home: HomeDto,
    val promotion: PromotionDto
) : Dto {
    /**
     * Each component carries its own priority and type, passed through unchanged. Any ordering or
     * filtering by those values happens wherever the UI models are used, not here.
     */
    data class HomeDto(
        @Json(name = "action_button")
        val actionButton: ActionButtonDto?,
        val banner: BannerDto,
        @Json(name = "delivery_component")
        val deliveryComponent: DeliveryComponentDto,
        @Json(name = "header_component")
        val headerComponent: HeaderComponentDto,
        val rules: RulesDto,
        @Json(name = "terms_slider")
        val termsSlider: TermsSliderDto,
        val video: VideoDto
    ) : Dto {
        /**
         * Has no allowed_status list, unlike the banner, delivery and terms-slider components.
         */
        data class ActionButtonDto(
            val priority: Int,
            val type: String
        ) : Dto {
            override fun asUiModel() = ActionButtonUiModel(
                this.priority,
                this.type
            )
        }

        /**
         * allowedStatus is kept as the list of strings the payload sends; nothing here checks it
         * against any status value.
         */
        data class BannerDto(
            @Json(name = "allowed_status")
            val allowedStatus: List<String>,
            val image: String,
            val link: String,
            val priority: Int,
            val type: String
        ) : Dto {
            /**
             * Arguments are positional, so they must follow BannerUiModel's constructor order:
             * status list, image, link, priority, type.
             */
            override fun asUiModel() = BannerUiModel(
                this.allowedStatus.toImmutableList(),
                this.image,
                this.link,
                this.priority,
                this.type
            )
        }

        /**
         * Holds no content of its own beyond allowedStatus, priority and type.
         */
        data class DeliveryComponentDto(
            @Json(name = "allowed_status")
            val allowedStatus: List<String>,
            val priority: Int,
            val type: String
        ) : Dto {
            override fun asUiModel() = DeliveryComponentUiModel(
                this.allowedStatus.toImmutableList(),
                this.priority,
                this.type
            )
        }

        /**
         * The two colour and image fields are kept as raw strings; parsing a colour or loading an
         * image is left to the caller.
         */
        data class HeaderComponentDto(
            @Json(name = "background_color")
            val backgroundColor: String,
            @Json(name = "background_image")
            val backgroundImage: String,
            val images: List<String>,
            val priority: Int,
            val type: String
        ) : Dto {
            /**
             * Positional arguments again, so reordering the properties here or in
             * HeaderComponentUiModel without the other would swap same-typed values silently.
             */
            override fun asUiModel() = HeaderComponentUiModel(
                this.backgroundColor,
                this.backgroundImage,
                this.images.toImmutableList(),
                this.priority,
                this.type
            )
        }

        /**
         * items is a flat list of text lines; an empty list converts to an empty immutable list.
         */
        data class RulesDto(
            val items: List<String>,
            val priority: Int,
            val type: String
        ) : Dto {
            override fun asUiModel() = RulesUiModel(
                this.items.toImmutableList(),
                this.priority,
                this.type
            )
        }

        /**
         * Unlike the other home components, this one nests its own DTO list, so its conversion has
         * two levels.
         */
        data class TermsSliderDto(
            @Json(name = "allowed_status")
            val allowedStatus: List<String>,
            val items: List<ItemDto>,
            val priority: Int,
            val type: String
        ) : Dto {
            /**
             * Each slide keeps its own priority, separate from the slider's priority.
             */
            data class ItemDto(
                val description: String,
                val image: String,
                val priority: Int,
                val title: String
            ) : Dto {
                override fun asUiModel() = ItemUiModel(
                    this.description,
                    this.image,
                    this.priority,
                    this.title
                )
            }

            /**
             * Slides are mapped in the order the payload lists them; none are sorted or dropped,
             * even though each has a priority.
             */
            override fun asUiModel() = TermsSliderUiModel(
                this.allowedStatus.toImmutableList(),
                this.items.map { it.asUiModel() }.toImmutableList(),
                this.priority,
                this.type
            )
        }

        /**
         * videoId is passed through as an identifier string, not as a URL.
         */
        data class VideoDto(
            @Json(name = "video_id")
            val videoId: String,
            val priority: Int,
            val type: String
        ) : Dto {
            override fun asUiModel() = VideoUiModel(
                this.videoId,
                this.priority,
                this.type
            )
        }

        /**
         * Named arguments keep this mapping tied to parameter names rather than order. The safe
         * call on actionButton means a missing button gives a null field rather than an error.
         */
        override fun asUiModel() = HomeUiModel(
            actionButton = this.actionButton?.asUiModel(),
            banner = this.banner.asUiModel(),
            deliveryComponent = this.deliveryComponent.asUiModel(),
            headerComponent = this.headerComponent.asUiModel(),
            rules = this.rules.asUiModel(),
            termsSlider = this.termsSlider.asUiModel(),
            video = this.video.asUiModel()
        )
    }


    /**
     * Most fields are required. minimumBalance and dsCode have Kotlin defaults, so a Kotlin-aware
     * Moshi adapter fills in those values when the keys are missing.
     */
    data class PromotionDto(
        @Json(name = "background_color")
        val backgroundColor: String,
        @Json(name = "background_image")
        val backgroundImage: String,
        val bullets: List<BulletDto>,
        val color: String,
        val description: String,
        val images: List<String>,
        val line: LineDto,
        @Json(name = "lottie_url")
        val lottieUrl: String,
        val title: String,
        @Json(name = "minimum_balance")
        val minimumBalance: Long = 100_000_000L,
        @Json(name = "ds_code")
        val dsCode: String = "12180"
    ) : Dto {
        /**
         * position is kept as a string; its allowed values are not checked here.
         */
        data class BulletDto(
            val icon: String,
            val position: String,
            val title: String
        ) : Dto {
            override fun asUiModel() = BulletUiModel(
                this.icon,
                this.position,
                this.title
            )
        }

        /**
         * Only colours are stored; the line carries no text.
         */
        data class LineDto(
            @Json(name = "background_color")
            val backgroundColor: String,
            val color: String
        ) : Dto {
            override fun asUiModel() = LineUiModel(
                this.backgroundColor,
                this.color
            )
        }

        /**
         * The two defaulted fields are copied like the rest, so the UI model cannot tell a default
         * from a value the server sent.
         */
        override fun asUiModel() = PromotionUiModel(
            backgroundColor = this.backgroundColor,
            backgroundImage = this.backgroundImage,
            bullets = this.bullets.map { it.asUiModel() }.toImmutableList(),
            color = this.color,
            description = this.description,
            images = this.images.toImmutableList(),
            line = this.line.asUiModel(),
            lottieUrl = this.lottieUrl,
            title = this.title,
            minimumBalance = this.minimumBalance,
            dsCode = this.dsCode
        )
    }

    /**
     * The home section is converted before the promotion section. Both conversions are pure
     * mappings, so this order has no side effects.
     */
    override fun asUiModel() = BankPromotionUiModel(
        home = this.home.asUiModel(),
        promotion = this.promotion.asUiModel()
    )
}
