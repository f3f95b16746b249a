/*
 * Maps a rules section whose info is plain strings. Priority and type go to ReferralInfoDto, and
 * the strings are wrapped in an ordered immutable list.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.ReferralRulesUiModel
import kotlinx.collections.immutable.toImmutableList

data class ReferralRulesDto(
    override val priority: Int,
    override val type: String,
    val info: List<String>
) : ReferralInfoDto(priority, type) {

    override fun asUiModel(): ReferralRulesUiModel {
        return ReferralRulesUiModel(
            priority = priority,
            type = type,
            info = info.toImmutableList()
        )
    }
}
