/*
 * Describes a referral prize section: priority and type go to the parent class, and info lists
 * prize items, each with key, title, icon and priority.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList

data class ReferralInvitedPrizeUiModel(
    override val priority: Int,
    override val type: String,
    val info: ImmutableList<ReferralInvitedPrizeInfoItemUiModel>
) : ReferralInfoUiModel(priority, type) {
    data class ReferralInvitedPrizeInfoItemUiModel(
        val priority: Int,
        val key: String,
        val title: String,
        val icon: String,
    ) : UiModel
}
