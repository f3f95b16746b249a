/*
 * Parses the video section as its priority plus a list of video items. asUiModel converts each
 * item to its UI model and keeps the list order.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlansVideoUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaListVideoDto(
    override val priority: Int,
    val items: List<PmaListVideoItemDto>
) : PmaListSettingRootDto() {
    override fun asUiModel() = PmaPlansVideoUiModel(
        priority = priority,
        items = items.map { it.asUiModel() }
    )
}
