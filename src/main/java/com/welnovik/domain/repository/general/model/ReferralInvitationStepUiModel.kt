/*
 * Describes a referral section of invitation steps: priority and type go to the parent class, and
 * info lists the steps, each with title, description, icon and priority.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList

data class ReferralInvitationStepUiModel(
    override val priority: Int,
    override val type: String,
    val info: ImmutableList<ReferralInvitationStepInfoItemUiModel>
) : ReferralInfoUiModel(priority, type) {
    data class ReferralInvitationStepInfoItemUiModel(
        val description: String,
        val icon: String,
        val priority: Int,
        val title: String,
    ) : UiModel
}
