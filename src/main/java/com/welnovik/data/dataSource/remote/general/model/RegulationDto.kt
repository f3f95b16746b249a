/*
 * Holds one regulation entry read from JSON. Moshi's @Json binds each property to its key, and
 * asUiModel copies the entry field for field into RegulationUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.RegulationUiModel
import com.squareup.moshi.Json

data class RegulationDto(
    @Json(name = "priority")
    val priority: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "action_type")
    val actionType: String? = null,
    @Json(name = "link")
    val link: String,
) : Dto {
    override fun asUiModel(): RegulationUiModel {
        return RegulationUiModel(
            priority = priority,
            title = title,
            actionType = actionType,
            link = link,
        )
    }

}
