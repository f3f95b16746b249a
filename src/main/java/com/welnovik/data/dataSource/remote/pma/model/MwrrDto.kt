/*
 * Maps one dated return entry to its UI model and replaces a null impure or pure money-weighted
 * return with 0.0, so a missing value shows as zero; for example, a null pure return becomes 0.0
 * while indexReturn passes through unchanged.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.MwrrUiModel
import com.squareup.moshi.Json

data class MwrrDto(
    val date: String,
    @Json(name = "impure_money_weighted_return")
    val impureMoneyWeightedReturn: Double?,
    @Json(name = "index_return")
    val indexReturn: Double,
    @Json(name = "pure_money_weighted_return")
    val pureMoneyWeightedReturn: Double?
) : Dto {
    override fun asUiModel(): MwrrUiModel = MwrrUiModel(
        date = date,
        impureMoneyWeightedReturn = impureMoneyWeightedReturn ?: 0.0,
        indexReturn = indexReturn,
        pureMoneyWeightedReturn = pureMoneyWeightedReturn ?: 0.0
    )
}
