/*
 * Groups regulation entries into one UI model as a plain List.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class RegulationSettingUiModel(
    val items: List<RegulationUiModel>
): UiModel
