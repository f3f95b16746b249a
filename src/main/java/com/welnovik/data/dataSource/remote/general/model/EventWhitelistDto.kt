/*
 * Holds two string lists read from the page_visit and button_click JSON keys, and hands both lists
 * as they are to an EventWhitelistUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.EventWhitelistUiModel
import com.squareup.moshi.Json

data class EventWhitelistDto(
    @Json(name = "page_visit") val pageVisit: List<String>,
    @Json(name = "button_click") val buttonClick: List<String>,
) : Dto {
    override fun asUiModel(): EventWhitelistUiModel = EventWhitelistUiModel(
        pageVisit = pageVisit,
        buttonClick = buttonClick
    )
}
