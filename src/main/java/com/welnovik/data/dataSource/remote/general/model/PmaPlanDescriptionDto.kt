/*
 * Holds the plan description section, which carries only its priority; asUiModel copies it into a
 * PmaPlanDescriptionUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlanDescriptionUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanDescriptionDto(
    override val priority: Int
) : PmaPlanSettingRootDto() {
    override fun asUiModel() = PmaPlanDescriptionUiModel(
        priority = priority
    )
}
