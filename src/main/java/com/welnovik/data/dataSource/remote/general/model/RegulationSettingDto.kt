/*
 * Wraps the regulation list and converts it by calling RegulationDto.asUiModel on each entry, in
 * order.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.RegulationSettingUiModel
import com.squareup.moshi.Json

data class RegulationSettingDto(
    @Json(name = "items")
    val items: List<RegulationDto>
) : Dto {
    override fun asUiModel(): RegulationSettingUiModel {
        return RegulationSettingUiModel(
            items = items.map {
                it.asUiModel()
            }
        )
    }

}
