/*
 * Models the sections of an investment settings screen as a sealed set of UI models, so a `when`
 * over `InvestmentSettingsItem` can be exhaustive. Each section carries an integer priority. Most
 * content fields may be null.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.common.model.ActionDetails
import kotlinx.collections.immutable.ImmutableList

sealed interface InvestmentSettingsItem : UiModel {
    /**
     * Every section must supply a non-null priority, even sections whose other fields are all
     * nullable.
     */
    val priority: Int

    data class InvestmentSuggestions(
        override val priority: Int,
        val hasAsset: HasAsset?,
        val withoutAsset: WithoutAsset?,
    ) : InvestmentSettingsItem

    data class InvestmentSolutions(
        override val priority: Int,
        val title: String?,
        val items: ImmutableList<Item>?,
    ) : InvestmentSettingsItem

    data class Podcast(
        override val priority: Int,
        val isVisible: Boolean?,
        val title: String?,
        val updatedAt: String?,
        val podcastLink: String?,
    ) : InvestmentSettingsItem

    data class MiddleBanner(
        override val priority: Int,
        val isVisible: Boolean?,
        val items: ImmutableList<Item>?,
    ) : InvestmentSettingsItem

    /**
     * `MarketForecasting` and `MarketSlide` carry no content beyond their priority.
     */
    data class MarketForecasting(
        override val priority: Int,
    ) : InvestmentSettingsItem

    data class MarketSlide(
        override val priority: Int,
    ) : InvestmentSettingsItem

    data class PmaList(
        override val priority: Int,
        val title: String?,
        val additionalCard: AdditionalCard?,
    ) : InvestmentSettingsItem

    /**
     * Unlike `Podcast` and `MiddleBanner`, this `isVisible` cannot be null.
     */
    data class FundsList(
        override val priority: Int,
        val title: String?,
        val isVisible: Boolean,
        val additionalCard: AdditionalCard?,
    ) : InvestmentSettingsItem

    /**
     * Implements only `UiModel`, so it is not itself a section and exhaustive checks need not
     * handle it. `PmaList` and `FundsList` embed it.
     */
    data class AdditionalCard(
        val isVisible: Boolean,
        val icon: String,
        val title: String,
        val description: String,
        val actionDetails: ActionDetails?,
    ) : UiModel
}
