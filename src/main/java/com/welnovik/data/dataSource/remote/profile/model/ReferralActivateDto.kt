/*
 * Holds the referral flag returned after a referral code is submitted and copies it unchanged into
 * ReferralActivateUiModel.
 */
package com.welnovik.data.dataSource.remote.profile.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.profile.model.ReferralActivateUiModel
import com.squareup.moshi.Json

data class ReferralActivateDto(
    @Json(name = "referral")
    val referral: Boolean
) : Dto {
    override fun asUiModel(): ReferralActivateUiModel {
        return ReferralActivateUiModel(referral)
    }
}
