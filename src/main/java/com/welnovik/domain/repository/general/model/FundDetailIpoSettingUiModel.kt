/*
 * Fund-detail IPO setting whose active flag and description may both be null.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class FundDetailIpoSettingUiModel(
    val isActive: Boolean?,
    val description: String?
) : UiModel
