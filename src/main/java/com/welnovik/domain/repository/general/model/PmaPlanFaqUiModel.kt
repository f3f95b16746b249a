/*
 * A PmaPlanSettingRootUiModel holding a non-null priority and a non-null list of
 * question-and-answer items.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class PmaPlanFaqUiModel(
    override val priority: Int,
    val items: List<PmaPlanFaqItemUiModel>
) : PmaPlanSettingRootUiModel() {
    /**
     * All item fields are nullable, including the item's own priority.
     */
    data class PmaPlanFaqItemUiModel(
        val priority: Int?,
        val title: String?,
        val question: String?,
        val answer: String?
    ): UiModel
}
