package com.welnovik.data.dataSource.remote.profile.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.squareup.moshi.Json

data class ProfileDto(
    val accounts: List<AccountDto>,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "user_level")
    val useLevel: Int,

    @Json(name = "referral_code")
    val referralCode: String?,
    @Json(name = "referral_url")
    val referralUrl: String?,
    @Json(name = "can_referral")
    val canReferral: Boolean
) : Dto {
    /**
     * mobile is always empty because ProfileDto has no phone field. Level 2 or higher means an
     * active user: level 1 gives false, level 3 gives true.
     */
    override fun asUiModel(): ProfileUiModel {
        return ProfileUiModel(
            accounts = accounts.map { it.asUiModel() },
            firstName = firstName,
            lastName = lastName,
            mobile = "",
            useLevel = useLevel,
            isActive = useLevel >= 2,
            referralCode = referralCode,
            referralUrl = referralUrl,
            canReferral = canReferral
        )
    }
}
