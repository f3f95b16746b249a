/*
 * Converts an invitation-step section from the network layer into its UI model. The outer DTO
 * passes priority and type up to ReferralInfoDto, and its asUiModel turns each nested item into a
 * UI item through the item's own asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.ReferralInvitationStepUiModel
import kotlinx.collections.immutable.toImmutableList

data class ReferralInvitationStepDto(
    override val priority: Int,
    override val type: String,
    val info: List<ReferralInvitationStepInfoItemDto>
) : ReferralInfoDto(priority, type) {


    /**
     * A single step entry. Each of its fields is copied one-to-one into the matching UI item.
     */
    data class ReferralInvitationStepInfoItemDto(
        val description: String,
        val icon: String,
        val priority: Int,
        val title: String
    ) : Dto {
        override fun asUiModel(): ReferralInvitationStepUiModel.ReferralInvitationStepInfoItemUiModel {
            return ReferralInvitationStepUiModel.ReferralInvitationStepInfoItemUiModel(
                description = description,
                icon = icon,
                priority = priority,
                title = title
            )
        }


    }

    override fun asUiModel(): ReferralInvitationStepUiModel {
        return ReferralInvitationStepUiModel(
            priority = priority,
            type = type,
            info = info.map {
                // Item order is kept, and an empty info list gives an empty immutable list.
                it.asUiModel()
            }.toImmutableList()
        )
    }
}
