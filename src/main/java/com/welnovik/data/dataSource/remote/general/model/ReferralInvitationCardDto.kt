/*
 * A referral invitation card: the shared priority and type, plus description, icon and title as
 * non-null strings. asUiModel copies every field one-to-one into ReferralInvitationCardUiModel, so
 * a new field must be added in both places.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.ReferralInvitationCardUiModel

data class ReferralInvitationCardDto(
    override val priority: Int,
    override val type: String,
    val description: String,
    val icon: String,
    val title: String
) : ReferralInfoDto(priority, type) {
    override fun asUiModel(): ReferralInvitationCardUiModel =
        ReferralInvitationCardUiModel(
            priority = priority,
            type = type,
            description = description,
            icon = icon,
            title = title
        )
}
