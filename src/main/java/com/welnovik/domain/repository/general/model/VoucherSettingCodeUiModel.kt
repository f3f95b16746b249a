/*
 * Describes a voucher code section by priority, icon and title, with a PREVIEW sample at priority
 * 2.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class VoucherSettingCodeUiModel(
    val priority: Int,
    val icon: String,
    val title: String
) : UiModel{
    companion object {
        val PREVIEW = VoucherSettingCodeUiModel(
            priority = 2,
            icon = "", title = "تست"
        )
    }
}
