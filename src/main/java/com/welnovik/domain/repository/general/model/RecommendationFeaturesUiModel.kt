/*
 * A recommended home item holding titled items; priority overrides the parent's member.
 */
package com.welnovik.domain.repository.general.model

data class RecommendationFeaturesUiModel(
    val items: List<ItemUiModel>,
    override val priority: Int,
    val title: String,
) : RecommendedHomeUiItem()
