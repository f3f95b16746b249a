/*
 * Base type for the recommendation home items; each subclass must supply an integer priority.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

abstract class RecommendedHomeUiItem : UiModel {
    abstract val priority: Int
}
