package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollateralOnbDto(
    @Json(name = "current_stage") val currentStage: String,

    @Json(name = "ds_code") val dsCode: String?,

    @Json(name = "level") val level: Int?,

    @Json(name = "onb_uuid") val onbUuid: String?,

    @Json(name = "stages") val stages: List<StageDto> = emptyList(),

    @Json(name = "type") val type: String
) {

    fun toDomainModel(): CollateralOnbModel {

        // Stages are keyed by their own key. If two stages share a key, associate keeps the later
        // one and the earlier ones are dropped.
        val destination = stages.associate { stage ->
            stage.key to stage.toDomainModel()
        }

        return CollateralOnbModel(
            type = type,
            planId = dsCode,
            currentStage = currentStage,
            level = level,
            onbUuid = onbUuid,
            stages = destination
        )
    }
}
