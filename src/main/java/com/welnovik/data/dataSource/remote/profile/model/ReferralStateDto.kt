/*
 * Reads referral_count from the referral states response and passes the count unchanged into
 * ReferralStateUiModel for display.
 */
package com.welnovik.data.dataSource.remote.profile.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.profile.model.ReferralStateUiModel
import com.squareup.moshi.Json

data class ReferralStateDto(
    @Json(name = "referral_count")
    val referralCount: Int
) : Dto {
    override fun asUiModel(): ReferralStateUiModel {
        return ReferralStateUiModel(
            referralCount = referralCount
        )
    }
}
