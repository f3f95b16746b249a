/*
 * Holds one prioritized group of tile items with an optional title.
 */
package com.welnovik.domain.repository.home.model

import kotlinx.collections.immutable.ImmutableList

data class HomeService(
    val serviceItems: ImmutableList<HomeCardTilesItem>,
    val priority: Int,
    val title: String?
)
