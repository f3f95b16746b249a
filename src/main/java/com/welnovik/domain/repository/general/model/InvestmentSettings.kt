/*
 * Groups the investment settings into one model implementing UiModel, with one property per
 * section, each typed as its own InvestmentSettingsItem subtype.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

/**
 * Every property is nullable, so any section can be absent independently, and callers must handle
 * null for each one separately.
 */
data class InvestmentSettings(
    val marketSlide: InvestmentSettingsItem.MarketSlide?,
    val investmentSuggestions: InvestmentSettingsItem.InvestmentSuggestions?,
    val fundsList: InvestmentSettingsItem.FundsList?,
    val middleBanner: InvestmentSettingsItem.MiddleBanner?,
    val pmaList: InvestmentSettingsItem.PmaList?,
    val podcast: InvestmentSettingsItem.Podcast?,
    val marketForecasting: InvestmentSettingsItem.MarketForecasting?,
    val investmentItems: InvestmentSettingsItem.InvestmentSolutions?
) : UiModel
