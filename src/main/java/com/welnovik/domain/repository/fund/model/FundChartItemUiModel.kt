/*
 * One chart point with two date strings and nullable buy, final and sell prices as text.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class FundChartItemUiModel(
    val date: String,
    val buyPrice: String?,
    val finalPrice: String?,
    val jDate: String,
    val sellPrice: String?
) : UiModel
