/*
 * Holds a priority, an optional type and visibility, and CardInfoItem for both asset states.
 */
package com.welnovik.domain.repository.home.model

data class HomeAssetItem(
    val priority: Int,
    val type: HomeAssetItemType?,
    val isVisible: Boolean?,
    val hasAsset: CardInfoItem,
    val hasNotAsset: CardInfoItem,
)
