/*
 * Converts a plan features section, with a required title and a list of strings, into its UI
 * model.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlanFeaturesUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanFeaturesDto(
    override val priority: Int,
    val title: String,
    val items: List<String>
) : PmaPlanSettingRootDto() {
    override fun asUiModel(): PmaPlanFeaturesUiModel {
        // The title and items arguments are passed by position after the named priority, so they
        // must follow the constructor's order.
        return PmaPlanFeaturesUiModel(priority = priority, title, items)
    }
}
