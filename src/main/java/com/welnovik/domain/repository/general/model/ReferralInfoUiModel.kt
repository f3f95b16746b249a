package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

/**
 * Shared supertype of the referral page's cards; type tells which card an item is.
 */
abstract class ReferralInfoUiModel(
    open val priority: Int,
    open val type: String,
) : UiModel
