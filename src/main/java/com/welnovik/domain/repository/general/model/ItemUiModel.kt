/*
 * Holds an icon string, title and priority as one RecommendedHomeUiItem entry.
 */
package com.welnovik.domain.repository.general.model

data class ItemUiModel(
    val icon: String,
    override val priority: Int,
    val title: String
) : RecommendedHomeUiItem()
