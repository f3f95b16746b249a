/*
 * Holds the component settings for recommendation offers; the general and VIP parts are both
 * nullable, so either may be missing.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class RecommendationOfferSettingsUiModel(
    val generalComponents: GeneralComponentsUiModel?,
    val vipComponents: VipComponentsUiModel?,
) : UiModel
