/*
 * Holds one dated return point: pure and impure money-weighted returns beside an index return.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

data class MwrrUiModel(
    val date: String,
    val impureMoneyWeightedReturn: Double,
    val indexReturn: Double,
    val pureMoneyWeightedReturn: Double
) : UiModel
