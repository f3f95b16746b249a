/*
 * Maps the plans-list section, which carries nothing but its priority, into PmasPlansUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmasPlansUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmasListDto(
    override val priority: Int,
) : PmaListSettingRootDto() {
    override fun asUiModel(): PmasPlansUiModel = PmasPlansUiModel(priority = priority)
}
