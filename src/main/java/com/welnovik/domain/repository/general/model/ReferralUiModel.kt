/*
 * Holds every referral section of one model as an immutable list.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList

data class ReferralUiModel(
    val items: ImmutableList<ReferralInfoUiModel>
) : UiModel
