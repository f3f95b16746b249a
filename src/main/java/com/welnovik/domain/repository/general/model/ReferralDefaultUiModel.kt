/*
 * A referral model with only a priority and a type, plus one shared instance.
 */
package com.welnovik.domain.repository.general.model

data class ReferralDefaultUiModel(
    override val priority: Int,
    override val type: String,
) : ReferralInfoUiModel(priority, type) {
    companion object {
        /**
         * Shared instance; because this is a data class, it compares equal to any other instance
         * built with -1 and "UNKNOWN".
         */
        val DEFAULT = ReferralDefaultUiModel(
            priority = -1,
            type = "UNKNOWN"
        )
    }
}
