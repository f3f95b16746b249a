/*
 * Carries an IPO setting read from the "is_active" and "description" JSON keys and passes both
 * nullable values, unchanged, into its UI model.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.FundDetailIpoSettingUiModel
import com.squareup.moshi.Json

data class FundDetailIpoSettingDto(
    @Json(name = "is_active")
    val isActive: Boolean?,
    @Json(name = "description")
    val description: String?
) : Dto {
    override fun asUiModel(): FundDetailIpoSettingUiModel {
        // No defaults are applied here, so a missing key stays null in the UI model.
        return FundDetailIpoSettingUiModel(isActive, description)
    }
}
