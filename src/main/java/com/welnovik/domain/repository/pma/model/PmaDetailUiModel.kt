/*
 * Carries a portfolio's detail figures to the UI as one UiModel value compared by its fields.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Only impureMoneyWeightedReturn may be null, and lastUpdate and portfolioStartDate stay unparsed
 * strings.
 */
data class PmaDetailUiModel(
    val impureMoneyWeightedReturn: Double?,
    val indexReturn: Double,
    val lastUpdate: String,
    val netAssetValue: Long,
    val portfolioAgeInDays: Int,
    val portfolioStartDate: String,
    val pureMoneyWeightedReturn: Double,
    val mwrrs: ImmutableList<MwrrUiModel>,
    ): UiModel
