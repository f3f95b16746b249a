package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.GeneralComponentsUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralComponentsDto(
    @Json(name = "welnovik_knowledge")
    val welnovikKnowledge: WelnovikKnowledgeDto?,
) : Dto {
    /**
     * welnovikKnowledge is optional; when it is absent, the UI model receives null instead of a
     * converted value.
     */
    override fun asUiModel(): GeneralComponentsUiModel {
        return GeneralComponentsUiModel(welnovikKnowledge?.asUiModel())
    }
}
