/*
 * Recommended-home item carrying a link plus the priority its parent type declares.
 */
package com.welnovik.domain.repository.general.model

data class BannerUiModel(
    val link: String,
    override val priority: Int
) : RecommendedHomeUiItem()
