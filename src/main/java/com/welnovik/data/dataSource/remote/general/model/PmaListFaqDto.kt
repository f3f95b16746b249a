/*
 * A PmaListSettingRootDto subtype holding a FAQ title and its list of strings, copied unchanged
 * into PmaPlansFaqUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlansFaqUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaListFaqDto(
    override val priority: Int,
    val title: String,
    val items: List<String>,
) : PmaListSettingRootDto() {
    /**
     * An empty items array maps to an empty list, while a missing one fails parsing.
     */
    override fun asUiModel(): PmaPlansFaqUiModel {
        return PmaPlansFaqUiModel(
            priority = priority,
            title = title,
            items = items,
        )
    }
}
