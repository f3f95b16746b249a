/*
 * A referral invitation card: its title, description and icon strings are all required, along with
 * the priority and type passed to ReferralInfoUiModel.
 */
package com.welnovik.domain.repository.general.model

data class ReferralInvitationCardUiModel(
    override val priority: Int,
    override val type: String,
    val description: String,
    val icon: String,
    val title: String,
) : ReferralInfoUiModel(priority, type)
