/*
 * A home item listing rule strings under one title, with a priority.
 */
package com.welnovik.domain.repository.general.model

data class RulesUiModel(
    val items: List<String>,
    override val priority: Int,
    val title: String
) : RecommendedHomeUiItem()
