/*
 * A PmaPlanSettingRootUiModel whose priority and item list are non-null, while its title may be
 * null.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class PmaPlanCalculateFeeUiModel  (
    override val priority: Int,
    val title: String?,
    val items: List<PmaPlanCalculateFeeItemUiModel>
) : PmaPlanSettingRootUiModel()  {
    /**
     * Every item field is nullable, including the item's own priority, and amounts are held as
     * strings.
     */
    data class PmaPlanCalculateFeeItemUiModel(
        val priority: Int?,
        val type: String?,
        val title: String?,
        val sample: String?,
        val feeAmount: String?,
        val annualProfitAmount: String?,
        val investmentAmount: String?
    ): UiModel

}
