/*
 * Carries a single flag reporting referral activation as a UiModel value.
 */
package com.welnovik.domain.repository.profile.model

import com.welnovik.core.model.UiModel

data class ReferralActivateUiModel(
    val referral: Boolean
) : UiModel
