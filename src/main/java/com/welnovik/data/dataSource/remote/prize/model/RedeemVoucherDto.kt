/*
 * Holds voucher redemption text and action fields parsed by Moshi and maps them to the domain
 * RedeemVoucherUiModel.
 */
package com.welnovik.data.dataSource.remote.prize.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel
import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a JSON object missing any key still parses, and properties
 * without a Json annotation use their own names as keys.
 */
data class RedeemVoucherDto(
    val title: String? = null,
    @Json(name = "sub_title")
    val subTitle: String? = null,
    val description: String? = null,
    val link: String? = null,
    val action: String? = null,
    @Json(name = "action_type")
    val actionType: String? = null,
    @Json(name = "button_text")
    val buttonText: String? = null
) : Dto {
    /**
     * Copies each field unchanged, so nulls pass straight through without checks or defaults.
     */
    override fun asUiModel(): RedeemVoucherUiModel {
        return RedeemVoucherUiModel(
            title = title,
            subTitle = subTitle,
            description = description,
            link = link,
            action = action,
            actionType = actionType,
            buttonText = buttonText
        )
    }
}
