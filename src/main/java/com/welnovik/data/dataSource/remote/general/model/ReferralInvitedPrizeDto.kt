/*
 * Converts the invited-prize section into ReferralInvitedPrizeUiModel. Priority and type go to
 * ReferralInfoDto, and each prize item is converted through its own asUiModel before the results
 * are collected.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.ReferralInvitedPrizeUiModel
import kotlinx.collections.immutable.toImmutableList

data class ReferralInvitedPrizeDto(
    override val priority: Int,
    override val type: String,
    val info: List<ReferralInvitedPrizeInfoItemDto>
) : ReferralInfoDto(priority, type) {

    /**
     * A single prize entry. Its key, title, icon and priority are carried over unchanged.
     */
    data class ReferralInvitedPrizeInfoItemDto(
        val priority: Int,
        val key: String,
        val title: String,
        val icon: String
    ) : Dto {
        override fun asUiModel(): ReferralInvitedPrizeUiModel.ReferralInvitedPrizeInfoItemUiModel {
            return ReferralInvitedPrizeUiModel.ReferralInvitedPrizeInfoItemUiModel(
                priority = priority,
                key = key,
                title = title,
                icon = icon
            )
        }
    }

    override fun asUiModel(): ReferralInvitedPrizeUiModel {
        return ReferralInvitedPrizeUiModel(
            priority = priority,
            type = type,
            info = info.map {
                // The mapped items keep their order and are frozen with toImmutableList, so an
                // empty list stays empty.
                it.asUiModel()
            }.toImmutableList()
        )
    }
}
