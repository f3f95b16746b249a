/*
 * Carries the rules section, a titled list of plain strings, from decoded JSON into its UI model.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.VoucherSettingRulesUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherSettingRulesDto(
    val priority: Int,
    val title: String,
    val items: List<String>
) : Dto {

    /**
     * The items list is passed as is, in its received order.
     */
    override fun asUiModel(): VoucherSettingRulesUiModel {
        return VoucherSettingRulesUiModel(
            priority = priority,
            title = title,
            items = items
        )
    }
}
