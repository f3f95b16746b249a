/*
 * Converts a plan FAQ section read from JSON into its UI model, mapping each nested item in the
 * same order.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlanFaqUiModel
import com.squareup.moshi.JsonClass

/**
 * The priority and items fields are non-nullable, so the generated Moshi adapter throws when
 * either one is missing or null.
 */
@JsonClass(generateAdapter = true)
data class PmaPlanFaqDto(
    override val priority: Int,
    val items: List<PmaPlanFaqItemDto>,
) : PmaPlanSettingRootDto() {
    override fun asUiModel(): PmaPlanFaqUiModel {
        return PmaPlanFaqUiModel(
            priority = priority,
            items = items.map { it.asUiModel() }
        )
    }
}
