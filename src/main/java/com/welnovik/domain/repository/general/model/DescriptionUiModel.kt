/*
 * Titled item in the recommended-home list that supplies its own priority.
 */
package com.welnovik.domain.repository.general.model

data class DescriptionUiModel(
    override val priority: Int,
    val title: String
) : RecommendedHomeUiItem()
