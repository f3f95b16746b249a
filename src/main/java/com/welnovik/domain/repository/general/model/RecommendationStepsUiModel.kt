/*
 * Carries a list of recommendation step items as a home item with its own priority.
 */
package com.welnovik.domain.repository.general.model

data class RecommendationStepsUiModel(
    val items: List<ItemUiModel>,
    override val priority: Int,
) : RecommendedHomeUiItem()
