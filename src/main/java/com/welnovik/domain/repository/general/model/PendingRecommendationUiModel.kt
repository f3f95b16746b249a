/*
 * A RecommendedHomeUiItem that carries only its priority and no display content.
 */
package com.welnovik.domain.repository.general.model

data class PendingRecommendationUiModel(override val priority: Int) : RecommendedHomeUiItem()
