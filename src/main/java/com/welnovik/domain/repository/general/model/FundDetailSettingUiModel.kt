/*
 * Fund-detail settings where every field, including the nested IPO setting, may be null and must
 * be checked.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class FundDetailSettingUiModel(
    val videoId: Int?,
    val sellDateRange: String?,
    val buyDateRange: String?,
    val changeBrokerInfo: String?,
    val ipo: FundDetailIpoSettingUiModel?
) : UiModel
