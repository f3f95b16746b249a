/*
 * Wraps the single redirect_link field of the response and hands it unchanged to
 * CardSettingLinkUiModel through asUiModel.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.CardSettingLinkUiModel
import com.squareup.moshi.Json

data class CardSettingLinkDto(
    @Json(name = "redirect_link")
    val redirectLink: String
): Dto {
    override fun asUiModel(): CardSettingLinkUiModel {
        return CardSettingLinkUiModel(redirectLink)
    }
}
