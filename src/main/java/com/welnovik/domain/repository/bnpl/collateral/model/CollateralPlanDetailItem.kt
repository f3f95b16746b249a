/*
 * Models the sections of a collateral plan detail screen as UI items that each carry a priority.
 * Because the interface is sealed, a when over these items can be exhaustive without an else
 * branch. Faqs holds FAQ question models, while the other list-based variants hold
 * BnplCollateralInfoItemInfo entries.
 */
package com.welnovik.domain.repository.bnpl.collateral.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.general.model.FaqCategoryQuestionUiModel

sealed interface CollateralPlanDetailItem : UiModel {
    /**
     * Every variant must supply this value, since each one overrides it in its constructor.
     */
    val priority: Int

    data class Description(
        val description: String,
        override val priority: Int
    ) : CollateralPlanDetailItem

    data class Tiles(
        val items: List<BnplCollateralInfoItemInfo>,
        override val priority: Int
    ) : CollateralPlanDetailItem

    data class Merchants(
        val items: List<BnplCollateralInfoItemInfo>,
        val title: String?,
        override val priority: Int
    ) : CollateralPlanDetailItem

    data class Stepper(
        val items: List<BnplCollateralInfoItemInfo>,
        val title: String?,
        override val priority: Int
    ) : CollateralPlanDetailItem

    data class Banner(
        val items: List<BnplCollateralInfoItemInfo>,
        override val priority: Int
    ) : CollateralPlanDetailItem

    data class Faqs(
        val items: List<FaqCategoryQuestionUiModel>,
        val title: String?,
        override val priority: Int
    ) : CollateralPlanDetailItem
}
