/*
 * A referral entry that carries only priority and type, copied as they are into
 * ReferralDefaultUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.ReferralDefaultUiModel

data class ReferralDefaultDto(
    override val priority: Int,
    override val type: String
) : ReferralInfoDto(priority, type) {
    override fun asUiModel(): ReferralDefaultUiModel =
        ReferralDefaultUiModel(
            priority = priority,
            type = type
        )

    companion object {
        // A shared fallback instance with priority -1 and type "UNKNOWN". As a data class, it
        // equals any other instance that has those two values.
        val DEFAULT = ReferralDefaultDto(-1, "UNKNOWN")
    }
}
