package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.common.model.BnplWalletStatus
import com.welnovik.domain.repository.bnpl.common.model.CardType
import com.welnovik.domain.repository.bnpl.common.model.PlanType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface BnplCardDto {

    /**
     * action, actionType and link are always passed together to getActionDetails, and only action
     * is required to be non-null.
     */
    val action: String
    val actionType: String?
    val link: String?
    val color: String
    val title: String

    /**
     * Each implementation sets its own CardType (SHOW_ALL, PLAN or WALLET), so callers can tell
     * the variants apart after mapping.
     */
    fun toDomainModel(): BnplCard

    @JsonClass(generateAdapter = true)
    data class ShowAll(
        @Json(name = "title") override val title: String,
        @Json(name = "color") override val color: String,
        @Json(name = "action") override val action: String,
        @Json(name = "action_type") override val actionType: String?,
        @Json(name = "link") override val link: String?
    ) : BnplCardDto {
        /**
         * Every field except title, color and the action details is a constant here: a fixed id,
         * CREDIT plan type, fixed balances, no tags and an empty logo.
         */
        override fun toDomainModel(): BnplCard {
            return BnplCard(
                id = "This is not a card. It's a ShowAll button.",
                type = CardType.SHOW_ALL,
                planType = PlanType.CREDIT,
                title = title,
                tags = listOf(),
                color = color,
                availableBalance = 2,
                amount = 3,
                freezeBalance = 1,
                logoUlr = "",
                actionDetails = com.welnovik.domain.repository.common.model.getActionDetails(
                    action,
                    actionType,
                    link
                )
            )
        }
    }

    /**
     * With generated Moshi adapters, a missing or null value for a non-null field such as id,
     * type, amount or the balances fails decoding, while tags, logo and onb_state may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Plan(
        @Json(name = "id") val id: String,
        @Json(name = "type") val planType: String,
        @Json(name = "title") override val title: String,
        @Json(name = "tags") val tags: List<BnplCardTagDto>?,
        @Json(name = "color") override val color: String,
        @Json(name = "logo") val logo: String?,
        @Json(name = "amount") val amount: Long,
        @Json(name = "onb_state") val buttonStatus: String?,
        @Json(name = "available_balance") val availableBalance: Long,
        @Json(name = "freeze_balance") val freezeBalance: Long,
        @Json(name = "action") override val action: String,
        @Json(name = "action_type") override val actionType: String?,
        @Json(name = "link") override val link: String?,


        ) : BnplCardDto {
        override fun toDomainModel(): BnplCard {
            return BnplCard(
                id = id,
                type = CardType.PLAN,
                planType = PlanType.valueOf(planType),
                title = title,
                color = color,
                availableBalance = availableBalance,
                amount = amount,
                freezeBalance = freezeBalance,
                logoUlr = logo ?: "",
                buttonEnabled = buttonStatus == "AVAILABLE",
                tags = tags?.map { it.toDomainModel() } ?: listOf(),
                actionDetails = com.welnovik.domain.repository.common.model.getActionDetails(
                    action,
                    actionType,
                    link
                )
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Wallet(
        @Json(name = "id") val id: String,
        @Json(name = "type") val planType: String,
        @Json(name = "status") val status: String?,
        @Json(name = "title") override val title: String,
        @Json(name = "tags") val tags: List<BnplCardTagDto>?,
        @Json(name = "color") override val color: String,
        @Json(name = "logo") val logo: String?,
        @Json(name = "amount") val amount: Long,
        @Json(name = "available_balance") val availableBalance: Long,
        @Json(name = "freeze_balance") val freezeBalance: Long,
        @Json(name = "action") override val action: String,
        @Json(name = "action_type") override val actionType: String?,
        @Json(name = "link") override val link: String?,
    ) : BnplCardDto {
        override fun toDomainModel(): BnplCard {
            // The plan type is checked as strictly as in Plan, but an unreadable status is
            // tolerated and leaves status null.
            return BnplCard(
                id = id,
                type = CardType.WALLET,
                planType = PlanType.valueOf(planType),
                title = title,
                color = color,
                availableBalance = availableBalance,
                amount = amount,
                freezeBalance = freezeBalance,
                logoUlr = logo ?: "",
                status = runCatching {
                    // A null status becomes the empty string, which matches no constant, so
                    // valueOf throws, runCatching catches it and status ends up null. Any unknown
                    // status string ends up null the same way.
                    BnplWalletStatus.valueOf(status.orEmpty())
                }.getOrNull(),
                tags = tags?.map { it.toDomainModel() } ?: listOf(),
                actionDetails = com.welnovik.domain.repository.common.model.getActionDetails(
                    action,
                    actionType,
                    link
                )
            )
        }
    }
}
