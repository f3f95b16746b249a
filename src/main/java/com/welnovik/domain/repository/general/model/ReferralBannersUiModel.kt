/*
 * Describes a referral banner block: priority and type are passed up to ReferralInfoUiModel, along
 * with an immutable list of banner entries.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.ImmutableList

data class ReferralBannersUiModel(
    override val priority: Int,
    override val type: String,
    val info: ImmutableList<ReferralBannerInfoItemUiModel>,
) : ReferralInfoUiModel(priority, type) {

    /**
     * A single banner entry; only deeplink may be null, and Moshi reads the JSON key action_type
     * into actionType.
     */
    data class ReferralBannerInfoItemUiModel(
        val deeplink: String?,
        val action: String,
        @Json(name = "action_type")
        val actionType: String,
        val media: String,
    ) : UiModel
}
