/*
 * Gives every plan-setting section a common UiModel supertype with a required priority.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

/**
 * Base for the sections of one plan's setting; each section declares its own priority.
 */
abstract class PmaPlanSettingRootUiModel : UiModel {
    abstract val priority: Int
}
