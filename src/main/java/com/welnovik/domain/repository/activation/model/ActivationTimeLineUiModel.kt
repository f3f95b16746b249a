/*
 * Holds one activation timeline for display: its level, type, codes and stage list, with
 * destinationType, onbUuid and amount allowed to be null.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class ActivationTimeLineUiModel(
    val level: Int,
    val type: String,
    val dsCode: String,
    val currentStage: String,
    val destinationType: String?,
    val onbUuid: String?,
    val amount: Long?,
    val stages: List<StageUiModel>
) : UiModel
