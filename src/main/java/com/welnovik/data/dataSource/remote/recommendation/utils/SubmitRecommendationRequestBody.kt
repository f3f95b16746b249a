/*
 * Builds the RecommendationStageDto request body from a RecommendationStageUiModel, keeping its
 * currentStage, recommendationManagerId and userId and converting every stage in order. Each
 * stage's metadata and page info are always copied, but field values are sent only for the stage
 * whose key matches currentStage. The caller's survey id replaces the value of the field keyed
 * "user_survey_id".
 */
package com.welnovik.data.dataSource.remote.recommendation.utils

import com.welnovik.data.dataSource.remote.activation.model.PageInfoItemDto
import com.welnovik.data.dataSource.remote.recommendation.model.FieldDto
import com.welnovik.data.dataSource.remote.recommendation.model.RecommendationStageDto
import com.welnovik.data.dataSource.remote.recommendation.model.StageDto
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel

object SubmitRecommendationRequestBody {
    /**
     * This extension is visible only inside this object's scope. A null userSurveyId still
     * overwrites the survey-id field, even if the UI model held a value. For example, with
     * currentStage "Profile", a stage keyed "profile" matches because case is ignored.
     */
    fun RecommendationStageUiModel.buildRequestBody(userSurveyId: String?): RecommendationStageDto {
        val stageDtos =
            stages.map { stage ->
                // Only process fields for the current stage
                val fields =
                    if (stage.key.equals(currentStage, ignoreCase = true)) {
                        // Unlike the stage match above, the "user_survey_id" key check is exact
                        // and case-sensitive, so "User_Survey_Id" keeps its UI value.
                        stage.fields.map { field ->
                            FieldDto(
                                isRequired = field.isRequired,
                                key = field.key,
                                maxLength = field.maxLength,
                                message = field.message,
                                sort = field.sort,
                                title = field.title,
                                type = field.type,
                                value = if (field.key == "user_survey_id") userSurveyId else field.value,
                            )
                        }
                    } else {
                        // Other stages get null rather than an empty list, so none of their field
                        // values are copied into the body.
                        null
                    }

                // Map pageInfo if present
                val pageInfoDtos =
                    stage.pageInfo?.map { item ->
                        PageInfoItemDto(
                            componentName = item.componentName,
                            description = item.description,
                            infos = item.infos.map { info ->
                                PageInfoItemDto.PageInfoItemInfoDto(
                                    icon = info.icon,
                                    label = info.label,
                                    type = info.type,
                                    key = info.key,
                                    value = info.value,
                                )
                            },
                            priority = item.priority,
                            title = item.title,
                        )
                    }

                // A stage with null pageInfo keeps null pageInfo, and status, infoStatus and sort
                // are copied unchanged.
                StageDto(
                    description = stage.description,
                    fields = fields,
                    infoStatus = stage.infoStatus,
                    key = stage.key,
                    message = stage.message,
                    sort = stage.sort,
                    status = stage.status,
                    title = stage.title,
                    pageInfo = pageInfoDtos,
                )
            }

        // Return the final request body with all stages using the recommendationManagerId from UI model
        return RecommendationStageDto(
            currentStage = currentStage,
            recommendationManagerId = recommendationManagerId,
            stages = stageDtos,
            userId = userId,
        )
    }
}
