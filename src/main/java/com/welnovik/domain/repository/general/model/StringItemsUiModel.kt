/*
 * Bundles an immutable list of strings, an optional title and the overridden priority as a
 * RecommendedHomeUiItem.
 */
package com.welnovik.domain.repository.general.model

import kotlinx.collections.immutable.ImmutableList

data class StringItemsUiModel(
    val items: ImmutableList<String>,
    override val priority: Int,
    val title: String?,
) : RecommendedHomeUiItem()
