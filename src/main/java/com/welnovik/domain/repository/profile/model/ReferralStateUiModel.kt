/*
 * Holds the user's referral count as an immutable UiModel data value.
 */
package com.welnovik.domain.repository.profile.model

import com.welnovik.core.model.UiModel

data class ReferralStateUiModel(
    val referralCount: Int
): UiModel
