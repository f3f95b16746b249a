/*
 * Converts a plan pending order section from JSON into its UI model, with a required priority and
 * an optional icon and title.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlanPendingOrderUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanPendingOrderDto(
    override val priority: Int,
    val icon: String?,
    val title: String?,
) : PmaPlanSettingRootDto() {
    override fun asUiModel(): PmaPlanPendingOrderUiModel {
        // Arguments are passed by position, and icon and title are both strings, so their order
        // must match the constructor.
        return PmaPlanPendingOrderUiModel(priority, icon, title)
    }
}
