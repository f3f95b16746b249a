/*
 * Turns the decoded banner section of voucher settings into its UI model; Moshi fills both DTO
 * levels from JSON and the outer level maps its items through each item's own asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.VoucherSettingBannerUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherSettingBannerDto(
    val priority: Int,
    val items: List<VoucherSettingBannerItemDto>
) : Dto {

    /**
     * Items keep the order they arrived in; priority is copied across, not used for sorting.
     */
    override fun asUiModel(): VoucherSettingBannerUiModel {
        return VoucherSettingBannerUiModel(
            priority = priority,
            items = items.map { it.asUiModel() }
        )
    }

    /**
     * All fields but priority may be null and pass through unchanged.
     */
    @JsonClass(generateAdapter = true)
    data class VoucherSettingBannerItemDto(
        val priority: Int,
        @Json(name = "action_type")
        val actionType: String?,
        val action: String?,
        val link: String?,
        val media: String?
    ) : Dto {

        override fun asUiModel(): VoucherSettingBannerUiModel.VoucherSettingBannerItemUiModel {
            return VoucherSettingBannerUiModel.VoucherSettingBannerItemUiModel(
                priority = priority,
                actionType = actionType,
                action = action,
                link = link,
                media = media
            )
        }
    }

}
