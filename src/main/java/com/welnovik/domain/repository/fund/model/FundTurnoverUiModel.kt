/*
 * Holds one page of turnover entries with paging counts for the whole result.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class FundTurnoverUiModel(
    val transactions: List<FundTurnoverItemUiModel>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPageCount: Int,
    val totalItemCount: Int
) : UiModel
