package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.recordVideo

import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel

/**
 * Onboarding timeline for the step previews: five copies of the preview stage, sorted in order.
 */
internal fun screenWrapper(): ActivationTimeLineUiModel = ActivationTimeLineUiModel(
    level = 0,
    type = "BANK",
    dsCode = "",
    currentStage = StageUiModel.PREVIEW.key,
    destinationType = null,
    onbUuid = null,
    amount = null,
    stages = List(5) { StageUiModel.PREVIEW.copy(sort = it) },
)
