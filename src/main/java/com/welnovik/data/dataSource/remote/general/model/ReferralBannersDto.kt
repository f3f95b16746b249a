/*
 * A banner-type referral entry: the priority and type it shares with ReferralInfoDto, plus a list
 * of banner items, each with its own UI conversion. asUiModel maps the items in their original
 * order.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.ReferralBannersUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

data class ReferralBannersDto(
    override val priority: Int,
    override val type: String,
    val info: List<ReferralBannerInfoItemDto>
) : ReferralInfoDto(priority, type) {
    /**
     * Only deeplink may be null. The other three strings are required, and actionType is read from
     * the action_type key.
     */
    data class ReferralBannerInfoItemDto(
        val deeplink: String?,
        val action: String,
        @Json(name = "action_type")
        val actionType: String,
        val media: String
    ) : Dto {
        override fun asUiModel(): ReferralBannersUiModel.ReferralBannerInfoItemUiModel =
            ReferralBannersUiModel.ReferralBannerInfoItemUiModel(
                deeplink = deeplink,
                action = action,
                actionType = actionType,
                media = media
            )
    }

    /**
     * The UI model gets an immutable list, so it cannot be modified through that reference. An
     * empty info list yields an empty banner list.
     */
    override fun asUiModel(): ReferralBannersUiModel =
        ReferralBannersUiModel(
            priority = priority,
            type = type,
            info = info.map(ReferralBannerInfoItemDto::asUiModel).toImmutableList(),
        )
}
