/*
 * Holds one page of recommendation orders with the paging counters page, pages, size and total.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class RecommendationOrdersHistoryUiModel(
    val items: List<RecommendationUiModel>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
) : UiModel
