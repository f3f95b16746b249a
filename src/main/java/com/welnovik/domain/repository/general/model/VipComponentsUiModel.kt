/*
 * Combines an optional video reference with optional recommendation strings, and either may be
 * null.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class VipComponentsUiModel (
    val video: VideoIdUiModel?,
    val vipRecommendationInfo: StringItemsUiModel?
): UiModel
