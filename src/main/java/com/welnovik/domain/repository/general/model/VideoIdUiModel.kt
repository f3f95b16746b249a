/*
 * Wraps an integer video id and its priority as a RecommendedHomeUiItem.
 */
package com.welnovik.domain.repository.general.model

data class VideoIdUiModel(
    override val priority: Int,
    val videoId: Int,
) : RecommendedHomeUiItem()
