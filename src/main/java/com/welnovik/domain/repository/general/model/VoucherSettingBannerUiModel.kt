/*
 * Describes a banner section: its priority plus a list of items, each carrying its own priority
 * and nullable action and media strings.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class VoucherSettingBannerUiModel(
    val priority: Int,
    val items: List<VoucherSettingBannerItemUiModel>
) : UiModel {
    data class VoucherSettingBannerItemUiModel(
        val priority: Int,
        val actionType: String?,
        val action: String?,
        val link: String?,
        val media: String?
    ) : UiModel {
        companion object {
            val PREVIEW = VoucherSettingBannerItemUiModel(
                priority = 1,
                actionType = "", action = "", link = "", media = ""
            )
        }
    }

    companion object {
        /**
         * Sample banner at priority 1 wrapping the single item PREVIEW, whose strings are all
         * empty rather than null.
         */
        val PREVIEW = VoucherSettingBannerUiModel(
            priority = 1,
            items = listOf(
                VoucherSettingBannerItemUiModel.PREVIEW
            )
        )
    }
}
