/*
 * Copies the decoded voucher-code section into its UI model, field for field.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.VoucherSettingCodeUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherSettingCodeDto(
    val priority: Int,
    val icon: String,
    val title: String
) : Dto {

    /**
     * All fields are non-null, so a payload missing one fails in decoding, before this runs.
     */
    override fun asUiModel(): VoucherSettingCodeUiModel {
        return VoucherSettingCodeUiModel(
            priority = priority,
            icon = icon,
            title = title
        )
    }
}
