/*
 * Models the onboarding timeline as Moshi reads it, with @Json mapping snake_case keys to
 * camelCase properties. Data moves both ways: asUiModel turns a response into
 * ActivationTimeLineUiModel, and map turns that UI model back into this DTO so it can be
 * submitted. Both directions copy the same eight fields one for one and convert each stage through
 * StageDto.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.squareup.moshi.Json

/**
 * Only destinationType, onbUuid and amount are nullable. A response without current_stage,
 * ds_code, level, stages or type therefore cannot be built into this class.
 */
data class ActivationTimeLineDto(
    @Json(name = "current_stage") val currentStage: String,
    @Json(name = "ds_code") val dsCode: String,
    @Json(name = "destination_type") val destinationType: String?,
    @Json(name = "onb_uuid") val onbUuid: String?,
    val level: Int,
    val stages: List<StageDto>,
    val type: String,
    val amount: Long?,
) : Dto {
    /**
     * Stages are converted one by one in order, so an empty list stays empty.
     */
    override fun asUiModel(): ActivationTimeLineUiModel {
        return ActivationTimeLineUiModel(
            level = level,
            type = type,
            dsCode = dsCode,
            currentStage = currentStage,
            destinationType = destinationType,
            onbUuid = onbUuid,
            amount = amount,
            stages = stages.map { it.asUiModel() }
        )
    }

    companion object {
        /**
         * Reverses asUiModel field by field, so fetching, converting and mapping back gives equal
         * values, provided StageDto.map undoes the stage conversion.
         */
        fun map(timeLine: ActivationTimeLineUiModel): ActivationTimeLineDto {
            return ActivationTimeLineDto(
                currentStage = timeLine.currentStage,
                dsCode = timeLine.dsCode,
                destinationType = timeLine.destinationType,
                onbUuid = timeLine.onbUuid,
                level = timeLine.level,
                stages = timeLine.stages.map { stageUiModel->
                    StageDto.map(stageUiModel)
                },
                type = timeLine.type,
                amount = timeLine.amount
            )
        }
    }
}
