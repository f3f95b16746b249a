/*
 * Holds one additional investment card as Moshi decodes it, and asUiModel turns it into
 * InvestmentSettingsItem.AdditionalCard.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.common.model.getActionDetails2
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on JSON where is_visible, icon, title or description is missing or
 * null, while the three action fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class AdditionalCardDto(
    @Json(name = "is_visible") val isVisible: Boolean,
    @Json(name = "icon") val icon: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "action") val action: String?,
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "link") val link: String?
): Dto {
    /**
     * actionDetails is null whenever action is null.
     */
    override fun asUiModel() = InvestmentSettingsItem.AdditionalCard(
        isVisible = isVisible,
        icon = icon,
        title = title,
        description = description,
        actionDetails = action?.getActionDetails2(actionType, link)
    )
}
